-- Version 1 to 2: lesson 1180 of category 5 with four words.
INSERT INTO Lesson (id,lesson_id,lesson_name,cat_id,count,duration,lesson_prog) VALUES (1180,1180,'Lesson 3',5,4,8,0);
INSERT INTO tbl_word (id,lesson_id,word,translate,pos,synonym,antonym,pronounciation) VALUES
(508,1180,'cheap','ارزان','adjective','inexpensive,low-cost,affordable','expensive,costly','/tʃiːp/'),
(509,1180,'clean','تمیز، تمیز کردن','adjective,verb','spotless,tidy,neat','dirty,messy','/kliːn/'),
(510,1180,'arrive','رسیدن','verb','come,reach,appear','leave,depart','/əˈraɪv/'),
(511,1180,'forget','فراموش کردن','verb','overlook,neglect,omit','remember,recall','/fəˈɡet/');
INSERT INTO Sentence (id,word_id,sentence,translate) VALUES
(5080,508,'This bag was very cheap.','این کیف خیلی ارزان بود.'),
(5090,509,'Keep your room clean.','اتاقت را تمیز نگه دار.'),
(5100,510,'The train arrived on time.','قطار به موقع رسید.'),
(5110,511,'Don''t forget your keys.','کلیدهایت را فراموش نکن.');
UPDATE tbl_word SET word_id=id,cat_id=id/100,image=id||'.jpg',saved='',progress=0,progress_total=0,isSeen=0 WHERE progress IS NULL;
UPDATE Sentence SET sound='s'||id||'.mp3' WHERE sound IS NULL;
UPDATE Category SET lesson=3,count=11,duration=22 WHERE id=5;
