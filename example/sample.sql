-- Sample rows for the example: one sanctioned person, and the risk flags of a few occupations,
-- political codes and countries.
INSERT INTO tscl (cardid, ttitle, tname, tsurname, etitle, ename, esurname)
  VALUES ('3100500012345', 'นาย', 'ทดสอบ', 'ต้องห้าม', 'Mr', 'Test', 'Blocked');
INSERT INTO tocp (occupationcode, occupationtname, riskflag) VALUES ('021', 'Casino operator', '1'), ('001', 'Teacher', '0');
INSERT INTO tpolitical (politicalcode, riskflag) VALUES ('1', '1'), ('0', '0');
INSERT INTO tcty (countrycode, countrytname, riskflag) VALUES ('KP', 'North Korea', '1'), ('TH', 'Thailand', '0');
