-- Each test run starts from an empty database that db/schema.sql then fills. IF NOT EXISTS: the
-- pool's other connections may create it again (createDatabaseIfNotExist) right after the drop.
DROP DATABASE IF EXISTS imp_commons_test;
CREATE DATABASE IF NOT EXISTS imp_commons_test CHARACTER SET utf8mb4;
USE imp_commons_test;
