-- Tables the library reads or writes, with only the columns it uses.
CREATE TABLE tcust (customer VARCHAR, custcode VARCHAR, cardid VARCHAR, branch VARCHAR, checkdgt VARCHAR,
  custtype VARCHAR, titlecode VARCHAR, ttitle VARCHAR, tname VARCHAR, tsurname VARCHAR, etitle VARCHAR,
  ename VARCHAR, esurname VARCHAR, mktid VARCHAR, settleid VARCHAR, groupname VARCHAR, shortname VARCHAR,
  frontcusttype VARCHAR, resource VARCHAR);
CREATE TABLE tcustaddr (cardid VARCHAR, addrtype VARCHAR, ctycode VARCHAR);
CREATE TABLE tcustinfo2 (cardid VARCHAR);
CREATE TABLE mkyc (cardid VARCHAR, userid VARCHAR, updateuserid VARCHAR, approver VARCHAR, rejectuserid VARCHAR,
  kycstatus VARCHAR);
CREATE TABLE tct (cardid VARCHAR);
CREATE TABLE mkycmapchild (mastercardid VARCHAR, childcardid VARCHAR);
CREATE TABLE tscl (cardid VARCHAR, ttitle VARCHAR, tname VARCHAR, tsurname VARCHAR, etitle VARCHAR, ename VARCHAR,
  esurname VARCHAR);
CREATE TABLE tocp (occupationcode VARCHAR, occupationtname VARCHAR, riskflag VARCHAR);
CREATE TABLE tpolitical (politicalcode VARCHAR, riskflag VARCHAR);
CREATE TABLE tcty (countrycode VARCHAR, countrytname VARCHAR, riskflag VARCHAR);
CREATE TABLE tbroker (brokerno VARCHAR, brokertname VARCHAR);
CREATE TABLE ttc (titlecode VARCHAR, titletname VARCHAR);
CREATE TABLE tacc (account VARCHAR, cardid VARCHAR, custcode VARCHAR, branch VARCHAR);
CREATE TABLE taccstatus (account VARCHAR, cardid VARCHAR, mktid VARCHAR, acctstatus VARCHAR);
CREATE TABLE tvtradelevel (traderid VARCHAR, friend VARCHAR);
CREATE TABLE tvtradegroup (traderid VARCHAR, friend VARCHAR);
