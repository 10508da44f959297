/*
 * Holds one saying's text fields, number and font scale as a plain mutable bean; every field
 * starts null or zero except fontScale.
 */
package ir.melvono.nahjolbalaghe.model;

public class Saying
{
    /**
     * Package-visible, so classes in this package can read these fields without the getters.
     */
    String title;
    String text;
    String subject;
    String source;
    String note;
    String author;
    String tag;
    int number;
    /**
     * Defaults to 1, so a Saying that is never given a scale reports 1.
     */
    int fontScale = 1;

    public int getNumber()
    {
        return number;
    }

    public void setNumber(final int number)
    {
        this.number = number;
    }

    public void setTitle(final String title)
    {
        this.title = title;
    }

    public int getFontScale()
    {
        return fontScale;
    }

    public void setFontScale(final int fontScale)
    {
        this.fontScale = fontScale;
    }

    public void setNote(final String note)
    {
        this.note = note;
    }

    public String getTitle()
    {
        return title;
    }

    public void setText(final String text)
    {
        this.text = text;
    }

    public String getNote()
    {
        return note;
    }

    public void setSubject(final String subject)
    {
        this.subject = subject;
    }

    public String getText()
    {
        return text;
    }

    public void setSource(final String source)
    {
        this.source = source;
    }

    public String getSubject()
    {
        return subject;
    }

    public void setAuthor(final String author)
    {
        this.author = author;
    }

    public String getSource()
    {
        return source;
    }

    public void setTag(final String tag)
    {
        this.tag = tag;
    }

    public String getTag()
    {
        return tag;
    }
}
