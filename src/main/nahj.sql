-- Makes assets/nahj.db: sqlite3 src/main/assets/nahj.db < src/main/nahj.sql
-- Each text is a placeholder naming its row; names use the Arabic yeh and kaf that search maps to.
PRAGMA user_version = 1;
CREATE TABLE nahj (_id INTEGER PRIMARY KEY, name TEXT, type INTEGER, facontent TEXT,
                   arcontent TEXT, encontent TEXT, cid INTEGER);
CREATE TABLE fav (_id INTEGER PRIMARY KEY AUTOINCREMENT, item INTEGER);
-- sermons: _id 1 to 241
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 241)
INSERT INTO nahj (name, type, facontent, arcontent, encontent, cid)
SELECT 'خطبه‌ي ' || i, 1, 'متن فارسي خطبه‌ي ' || i, 'متن عربي خطبه‌ي ' || i, NULL, i FROM n;
-- letters: _id 242 to 320
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 79)
INSERT INTO nahj (name, type, facontent, arcontent, encontent, cid)
SELECT 'نامه‌ي ' || i, 3, 'متن فارسي نامه‌ي ' || i, 'متن عربي نامه‌ي ' || i,
       'English text of letter ' || i, i FROM n;
-- sayings: _id 321 to 800
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 480)
INSERT INTO nahj (name, type, facontent, arcontent, encontent, cid)
SELECT 'حكمت ' || i, 4, 'متن فارسي حكمت ' || i, 'متن عربي حكمت ' || i,
       'English text of saying ' || i, i FROM n;
