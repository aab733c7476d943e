-- Room 2.6.1 createAllTables of DataBase (version 3), copied from the generated DataBase_Impl.
CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER, `name` TEXT, `name_move` TEXT, `color` TEXT, `image` TEXT, `lesson` INTEGER, `duration` INTEGER, `count` INTEGER, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `Lesson` (`id` INTEGER, `lesson_name` TEXT, `lesson_id` INTEGER, `duration` INTEGER, `count` INTEGER, `cat_id` INTEGER, `lesson_prog` INTEGER, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `tbl_word` (`id` INTEGER, `word` TEXT, `pos` TEXT, `pronounciation` TEXT, `antonym` TEXT, `synonym` TEXT, `image` TEXT, `translate` TEXT, `lesson_id` INTEGER, `cat_id` INTEGER, `progress_total` INTEGER, `progress` INTEGER, `saved` TEXT, `word_id` INTEGER, `isSeen` INTEGER, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `Sentence` (`id` INTEGER, `sentence` TEXT, `translate` TEXT, `word_id` INTEGER, `sound` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `Folder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `folder_name` TEXT, `folder_image` TEXT);
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a05c17564b8869feb4c522f34c53a93');
