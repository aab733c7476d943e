-- sqlite_504.db: the older Leitner database read by Utils/DbHelper (tables and columns it queries).
-- Each word has three tbl_Mem examples in id order (FlashCardAdapter reads them in threes).
CREATE TABLE tbl_lesson (id INTEGER PRIMARY KEY, name TEXT, enname TEXT, count TEXT, learned INTEGER);
CREATE TABLE tbl_word (id INTEGER PRIMARY KEY, word TEXT, meaning TEXT, type TEXT, lessonId INTEGER, percent TEXT, favorite INTEGER, pronunciation TEXT, synonym TEXT, turn INTEGER, step INTEGER, definition TEXT);
CREATE TABLE tbl_Audio (id INTEGER PRIMARY KEY, wordId INTEGER, path TEXT);
CREATE TABLE tbl_Mem (id INTEGER PRIMARY KEY, wordId INTEGER, english TEXT, persian TEXT, priority INTEGER);
INSERT INTO tbl_lesson VALUES (1,'درس ۱','Lesson 1','4',0),(2,'درس ۲','Lesson 2','3',0),(3,'درس ۳','Lesson 3','3',0);
INSERT INTO tbl_word (id,lessonId,word,meaning,type,pronunciation,synonym,definition) VALUES
(1,1,'courage','شجاعت','noun','/ˈkʌrɪdʒ/','[''bravery'', ''boldness'']','the ability to face danger without fear; strength in difficult times'),
(2,1,'journey','سفر','noun','/ˈdʒɜːni/','[''trip'', ''voyage'']','an act of travelling from one place to another; a long process of change'),
(3,1,'ancient','باستانی، کهن','adj.','/ˈeɪnʃənt/','[''old'', ''antique'']','belonging to the very distant past; very old'),
(4,1,'gather','جمع کردن، گرد آمدن','verb','/ˈɡæðə/','[''collect'', ''assemble'']','to bring things together; to come together as a group'),
(5,2,'harvest','برداشت محصول','noun','/ˈhɑːvɪst/','[''crop'', ''yield'']','the time of gathering crops; the crops that are gathered'),
(6,2,'honest','درستکار، صادق','adj.','/ˈɒnɪst/','[''truthful'', ''sincere'']','always telling the truth; not cheating or stealing'),
(7,2,'wander','پرسه زدن','verb','/ˈwɒndə/','[''roam'', ''stroll'']','to walk slowly without a clear purpose; to move away from the subject'),
(8,3,'shelter','پناهگاه','noun','/ˈʃeltə/','[''refuge'', ''cover'']','a place that protects from weather or danger; protection'),
(9,3,'whisper','نجوا کردن','verb','/ˈwɪspə/','[''murmur'', ''mutter'']','to speak very quietly; a very quiet voice'),
(10,3,'victory','پیروزی','noun','/ˈvɪktəri/','[''win'', ''triumph'']','success in a game, war or competition');
UPDATE tbl_word SET percent='0',favorite=0,turn=0,step=0;
INSERT INTO tbl_Audio (wordId,path) SELECT id,word||'.mp3' FROM tbl_word;
INSERT INTO tbl_Mem (wordId,priority,english,persian) VALUES
(1,1,'It took courage to speak the truth.','گفتن حقیقت شجاعت می‌خواست.'),
(1,2,'She showed great courage during her illness.','او در دوران بیماری‌اش شجاعت زیادی نشان داد.'),
(1,3,'Find the courage to try again.','شجاعت دوباره تلاش کردن را پیدا کن.'),
(2,1,'The journey took six hours.','سفر شش ساعت طول کشید.'),
(2,2,'Have a safe journey!','سفر بی‌خطری داشته باشی!'),
(2,3,'Learning a language is a long journey.','یادگیری زبان سفری طولانی است.'),
(3,1,'They visited an ancient temple.','آن‌ها از معبدی باستانی دیدن کردند.'),
(3,2,'This is an ancient custom.','این یک رسم کهن است.'),
(3,3,'Ancient Greece gave us many ideas.','یونان باستان اندیشه‌های بسیاری به ما داد.'),
(4,1,'People gathered in the square.','مردم در میدان گرد آمدند.'),
(4,2,'We gathered wood for the fire.','برای آتش هیزم جمع کردیم.'),
(4,3,'She gathered her papers and left.','او کاغذهایش را جمع کرد و رفت.'),
(5,1,'The farmers are busy with the harvest.','کشاورزان سرگرم برداشت محصول هستند.'),
(5,2,'This year''s harvest was good.','محصول امسال خوب بود.'),
(5,3,'Apples are picked at harvest time.','سیب‌ها در فصل برداشت چیده می‌شوند.'),
(6,1,'He is an honest man.','او مردی درستکار است.'),
(6,2,'Please give me an honest answer.','لطفاً پاسخی صادقانه به من بده.'),
(6,3,'To be honest, I forgot.','راستش را بخواهی، فراموش کردم.'),
(7,1,'We wandered around the old town.','در شهر قدیمی پرسه زدیم.'),
(7,2,'Don''t let your mind wander.','نگذار ذهنت پراکنده شود.'),
(7,3,'The sheep wandered across the hills.','گوسفندها روی تپه‌ها پرسه می‌زدند.'),
(8,1,'They found shelter from the rain.','آن‌ها از باران پناهی پیدا کردند.'),
(8,2,'Food and shelter are basic needs.','غذا و سرپناه نیازهای اساسی‌اند.'),
(8,3,'The cave gave us shelter for the night.','غار شب به ما پناه داد.'),
(9,1,'She whispered the answer to me.','او جواب را آهسته به من گفت.'),
(9,2,'Please whisper in the library.','لطفاً در کتابخانه آهسته صحبت کنید.'),
(9,3,'I heard a whisper behind the door.','پشت در صدای نجوایی شنیدم.'),
(10,1,'The team celebrated its victory.','تیم پیروزی‌اش را جشن گرفت.'),
(10,2,'It was an easy victory.','پیروزی آسانی بود.'),
(10,3,'Victory belongs to the patient.','پیروزی از آنِ صبوران است.');
PRAGMA user_version=1;
