CREATE TABLE IF NOT EXISTS log (name VARCHAR(100), user VARCHAR(100), severity INT, info VARCHAR(255));
CREATE OR REPLACE PROCEDURE addLog(pName VARCHAR(100), pUser VARCHAR(100), pSeverity INT, pLogInfo VARCHAR(255))
    INSERT INTO log VALUES (pName, pUser, pSeverity, pLogInfo);
CREATE TABLE IF NOT EXISTS loc (user VARCHAR(100), title VARCHAR(100), info VARCHAR(100),
    a INT, b INT, c INT, d INT, e INT, pin VARCHAR(100));
CREATE OR REPLACE PROCEDURE saveLoc(pUser VARCHAR(100), pTitle VARCHAR(100), pInfo VARCHAR(100),
    pA INT, pB INT, pC INT, pD INT, pE INT, pPin VARCHAR(100))
    INSERT INTO loc VALUES (pUser, pTitle, pInfo, pA, pB, pC, pD, pE, pPin);
