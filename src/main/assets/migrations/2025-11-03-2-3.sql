-- Version 2 to 3: two more words in lesson 1180 and more examples.
INSERT INTO tbl_word (id,lesson_id,word,translate,pos,synonym,antonym,pronounciation) VALUES
(512,1180,'brave','شجاع','adjective','bold,courageous,fearless','cowardly,timid','/breɪv/'),
(513,1180,'simple','ساده','adjective','easy,plain,basic','complex,difficult','/ˈsɪmpl/');
INSERT INTO Sentence (id,word_id,sentence,translate) VALUES
(5021,502,'Let''s begin the lesson.','بیایید درس را شروع کنیم.'),
(5031,503,'A strong wind blew all night.','بادی شدید تمام شب وزید.'),
(5041,504,'Please be quiet in class.','لطفاً سر کلاس ساکت باشید.'),
(5120,512,'The brave firefighter saved the child.','آتش‌نشان شجاع کودک را نجات داد.'),
(5130,513,'The instructions are simple.','دستورالعمل‌ها ساده هستند.');
UPDATE tbl_word SET word_id=id,cat_id=id/100,image=id||'.jpg',saved='',progress=0,progress_total=0,isSeen=0 WHERE progress IS NULL;
UPDATE Sentence SET sound='s'||id||'.mp3' WHERE sound IS NULL;
UPDATE Lesson SET count=6,duration=12 WHERE lesson_id=1180;
UPDATE Category SET lesson=3,count=13,duration=26 WHERE id=5;
