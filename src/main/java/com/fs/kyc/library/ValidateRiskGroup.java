/*
 * Classifies a customer into a KYC risk group and checks customer data, plus the sp, psn and psnd
 * groups of members, against risk lists loaded from the database. Each instance first fills ten
 * in-memory Vectors: card ids and six space-free, upper-cased name keys from table tscl, plus
 * occupation, country and political codes whose riskflag is '1'. The is...Risk methods pass the
 * bean's own members, or given arguments, through the same trimming, space removal and
 * upper-casing and then look them up in those Vectors. A lookup matches only when both sides were
 * built that way. classifyGroup reads earlier check results and questionnaire flags from bean
 * members, while classifyRiskGroup takes the same fourteen values as arguments. Both walk one
 * decision tree and return a Hashtable with five String entries.
 */
package com.fs.kyc.library;

import com.fs.bean.ctrl.BeanData;
import com.fs.bean.misc.DBConnection;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.BeanUtility;
import com.fs.kyc.util.KYCConfig;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Used as a container.<br>
 * - To classify customer risk-group<br>
 * - To check </i>CheckRisk
 */
public class ValidateRiskGroup extends BeanData {
  /**
   * Reused for all four queries in retrieveRiskGroup, which run one after another on this single
   * builder; each query calls clear before appending its own text.
   */
  private KnSQL knsql = new KnSQL();
  /**
   * Maps a kyctype code to its configured description through getTagByValue. Both classify methods
   * first branch on that description (personal, omnibus, juristic or anything else) and only then
   * look at the raw code.
   */
  private KYCConfig kconfig = new KYCConfig();
  private BeanFormat format = new BeanFormat();
  /**
   * Supplies replace, called with a single space as the target and an empty replacement wherever
   * names are normalised. The list side in retrieveRiskGroup and the lookup side in the name
   * checks therefore remove spaces the same way.
   */
  private BeanUtility util = new BeanUtility();
  /**
   * Card ids from tscl, trimmed but neither upper-cased nor stripped of inner spaces. Blank ids
   * are never added, so a null or blank id given to any card-id check returns false. The same id
   * can be added more than once when tscl holds several distinct name rows for it; contains gives
   * the same answer either way.
   */
  private Vector G_cardid = new Vector();
  /**
   * The six name lists hold keys built from tscl rows: the parts are joined without separators,
   * then trimmed, stripped of every space and upper-cased. The e lists use the etitle, ename and
   * esurname columns and the t lists use the ttitle, tname and tsurname columns. Empty keys are
   * skipped, so an all-blank name never matches.
   */
  private Vector G_efullname = new Vector();
  private Vector G_enamesurname = new Vector();
  /**
   * Read by the surname mode of the name checks, which compares a surname against these lists
   * instead of whole names.
   */
  private Vector G_esurname = new Vector();
  private Vector G_tfullname = new Vector();
  private Vector G_tnamesurname = new Vector();
  private Vector G_tsurname = new Vector();
  /**
   * Occupation codes from tocp rows with riskflag '1'. Values only pass through checkNull, so they
   * keep their case and inner spaces, and a blank code in the table would be stored as an empty
   * string.
   */
  private Vector G_occupation = new Vector();
  /**
   * Country codes from tcty with riskflag '1', read over the REFERENCE connection. Every country
   * check (customer brk, cen, com, cur, invest, mail and xmkt codes, plus the sp, psn and psnd
   * codes) compares against this one list.
   */
  private Vector G_country = new Vector();
  /**
   * Political codes from tpolitical with riskflag '1'. The political checks compare the
   * politicalflag members against this list, so a match needs a member that holds exactly one of
   * these codes after trimming.
   */
  private Vector G_political = new Vector();
  /**
   * Read from the CheckRisk/Surname element of KYCconfig.xml when the instance is created, before
   * the constructor body loads the lists. Only the text "true", in any case, switches the name
   * checks to surname mode; any other text selects full-name mode. The name checks call
   * equalsIgnoreCase on this value, so it must not be null.
   */
  private String G_checkSurname = KYCConfig.getElementByTag(
      "KYCconfig.xml", "CheckRisk", "Surname");

  /**
   * Each new instance queries the database again to build its own lists, then closes both
   * connections. A failure to load the lists is printed and thrown as a RuntimeException, so no
   * object is left with empty or partial lists.
   */
  public ValidateRiskGroup() {
    // Both start as null so that the finally block can tell which connections were actually opened
    // when a getConnection call fails part-way.
    java.sql.Connection refConn = null, kycConn = null;
    try {
      // The country list comes through the REFERENCE connection. The card-id, name, occupation and
      // political lists come through the default connection opened next.
      refConn = DBConnection.getConnection("REFERENCE");
      kycConn = DBConnection.getConnection();
      // The lists are filled only here. retrieveRiskGroup appends without clearing, so calling it
      // again on the same instance adds every row a second time; the contains results stay the
      // same.
      this.retrieveRiskGroup(kycConn, refConn);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      // Wrapping the error in an unchecked exception lets callers create the object without a
      // throws clause while still stopping construction. The finally block runs before the
      // exception leaves the constructor.
      throw new RuntimeException(ex);
    }
    finally {
      // Each close goes through closeConnection, which catches its own failure, so a failed close
      // of the default connection does not stop the REFERENCE connection from closing.
      closeConnection(kycConn);
      closeConnection(refConn);
    }
  }

  /**
   * Never throws. A null connection is skipped and any close failure is only printed, so calling
   * this from a finally block cannot replace an exception that is already in flight.
   */
  private static void closeConnection(java.sql.Connection conn) {
    try {
      if (conn != null)
        conn.close();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * To check if this string is null.
   * @return the trimmed string, or an empty string if it is null.
   */
  public String checkNull(String s) throws Exception {
    // Every list builder and every lookup in this class passes its values through here, so null
    // and surrounding whitespace are removed before equals or contains. For example, null gives ""
    // and "  A1 " gives "A1". Inner spaces are kept, which is why the name code also calls
    // replace.
    String temp = "";
    if (s != null)
      temp = s.trim();
    return temp;
  }

  /**
   * To classify customer risk-group.
   * @return a Hashtable that using for return 'riskgroup', 'strreport',
   * 'launder', 'questionnairerisk' and 'rulerisk
   * @see #classifyRiskGroup(String, String, String, String, String,
   * String, String, String, String, String, String, String, String, String)
   */
  public Hashtable classifyGroup() throws Exception {
    // These five members hold results of earlier list checks that were set on the bean, and they
    // are tested only for emptiness, so any non-empty text counts as a hit. They are compared with
    // equals without checkNull, so each member must be non-null before this runs.
    String cardidRisk = this.getCardidrisk();
    String nameRisk = this.getNamerisk();
    String countryRisk = this.getCountryrisk();
    String occupationRisk = this.getOccupationrisk();
    String politicalRisk = this.getPoliticalrisk();

    // Questionnaire flags are compared as the exact strings "0" and "1". A value that is neither,
    // such as "", fails the all-clear test below but adds nothing to questionnairerisk, because
    // each per-flag test also looks for one exact value. For example, doccompleteflag "" enters
    // the else branch, but "doccomplete" is added only for "0".
    String launderflag = this.getLaunderflag();
    String strreportflag = this.getStrreportflag();
    String avoidfaceflag = this.getAvoidfaceflag();
    String relatelaunderflag = this.getRelatelaunderflag();
    String doccompleteflag = this.getDoccompleteflag();
    String worksenddocflag = this.getWorksenddocflag();
    String amlquestionflag = this.getAmlquestionflag();

    // kyctype is used twice: it is mapped to a description for the main branch, and it is compared
    // directly as a two-character code inside the omnibus and juristic branches, so "7" would not
    // match "07".
    String kyctype = this.getKyctype();
    String ctytype = this.getCtytype();

    // The description is compared with equalsIgnoreCase, so getTagByValue must return non-null for
    // this kyctype. In the clear, no-hit case without a report, a description other than personal,
    // omnibus or juristic falls to the last else and gives group "3".
    String kyctypedesc = kconfig.getTagByValue("kyctype", kyctype);

    //<ini> Return object
    String riskgroup = "";
    // Every output starts as an empty string and only some paths set each one, so callers always
    // find all five keys, some holding "". For instance, an omnibus kyctype outside 07, 08, 09 and
    // 10 leaves riskgroup and rulerisk empty.
    String rulerisk = "", questionnairerisk = "", strreport = "", launder = "";

    // First branch: the questionnaire is all clear, meaning launder, avoid-face and
    // related-launder are all "0" and both document flags are "1". Only this branch can fill
    // rulerisk; the final else branch leaves it empty.
    if (launderflag.equals("0") && avoidfaceflag.equals("0") &&
        relatelaunderflag.equals("0") && doccompleteflag.equals("1")
        && worksenddocflag.equals("1")) {
      // No earlier list check has reported a hit for card id, name, country, occupation or
      // political code.
      if (cardidRisk.equals("") && nameRisk.equals("") &&
          countryRisk.equals("") && occupationRisk.equals("") &&
          politicalRisk.equals("")) {
        // A report flag sends non-omnibus customers straight to group "3". Omnibus customers
        // ignore strreportflag here and go on to the kyctype rules with strreport left empty.
        if (strreportflag.equals("1") &&
            !kyctypedesc.equalsIgnoreCase("omnibus")) {
          riskgroup = "3";
          rulerisk = "KYCType";
          strreport = "true";
        }
        else {
          // On this path personal customers always get group "2", whatever their kyctype code or
          // AML answer.
          if (kyctypedesc.equalsIgnoreCase("personal")) {
            riskgroup = "2";
            rulerisk = "KYCType";
          }
          else if (kyctypedesc.equalsIgnoreCase("omnibus")) {
            // Trace: kyctype "09" with amlquestionflag "0" gives riskgroup "2" and rulerisk
            // "KYCType,AMLQ". The AMLQ suffix records that the AML answer moved the group away
            // from "1".
            if (kyctype.equals("07") || kyctype.equals("09")) {
              if (amlquestionflag.equals("1")) {
                riskgroup = "1";
                rulerisk = "KYCType";
              }
              else {
                riskgroup = "2";
                rulerisk = "KYCType,AMLQ";
              }
            }
            else if (kyctype.equals("08") || kyctype.equals("10")) {
              if (amlquestionflag.equals("1")) {
                if (ctytype.equals("1")) {
                  riskgroup = "1";
                  rulerisk = "KYCType";
                }
                else if (ctytype.equals("2")) {
                  riskgroup = "2";
                  rulerisk = "KYCType";
                }
                else {
                  riskgroup = "3";
                  rulerisk = "KYCType";
                }
              }
              else {
                if (ctytype.equals("1")) {
                  riskgroup = "2";
                  rulerisk = "KYCType,AMLQ";
                }
                else if (!ctytype.equals("1")) {
                  riskgroup = "3";
                  rulerisk = "KYCType,AMLQ";
                }
              }
            }
          }
          else if (kyctypedesc.equalsIgnoreCase("juristic")) {
            if (kyctype.equals("05")) {
              if (ctytype.equals("1")) {
                riskgroup = "1";
                rulerisk = "KYCType";
              }
              else {
                riskgroup = "3";
                rulerisk = "KYCType";
              }
            }
            else if (kyctype.equals("03") || kyctype.equals("04") ||
                     kyctype.equals("11") || kyctype.equals("15") ||
                     kyctype.equals("16")) {
              riskgroup = "2";
              rulerisk = "KYCType";
            }
            else if (kyctype.equals("06") || kyctype.equals("12") ||
                     kyctype.equals("13") || kyctype.equals("14")) {
              riskgroup = "1";
              rulerisk = "KYCType";
            }
          }
          else {
            riskgroup = "3";
            rulerisk = "KYCType";
          }
        }
      }
      else {
        // At least one list hit forces group "3" whatever the customer type. strreport is still
        // set for non-omnibus customers with strreportflag "1"; omnibus customers never get it on
        // this path.
        riskgroup = "3";
        rulerisk = "KYCType";

        if (strreportflag.equals("1") &&
            !kyctypedesc.equalsIgnoreCase("omnibus")) {
          strreport = "true";
        }
      }
    }
    else {
      // Second branch: at least one questionnaire flag is off its clear value. rulerisk stays
      // empty here, and launder is reported on its own rather than inside questionnairerisk.
      if (launderflag.equals("1")) {
        launder = "true";
      }
      // Each failing answer is appended with a leading comma, so the list can be built without
      // tracking which item comes first.
      if (avoidfaceflag.equals("1")) {
        questionnairerisk = questionnairerisk + ",avoidface";
      }
      if (relatelaunderflag.equals("1")) {
        questionnairerisk = questionnairerisk + ",relatelaunder";
      }
      if (doccompleteflag.equals("0")) {
        questionnairerisk = questionnairerisk + ",doccomplete";
      }
      if (worksenddocflag.equals("0")) {
        questionnairerisk = questionnairerisk + ",worksenddoc";
      }
      // Drops the leading comma when any item was added. Trace: avoidfaceflag "1" and
      // worksenddocflag "0" give ",avoidface,worksenddoc" and then "avoidface,worksenddoc". With
      // only launderflag "1" the string stays "" and substring is skipped.
      if (!questionnairerisk.trim().equals("")) {
        questionnairerisk = questionnairerisk.substring(1);
      }

      // Group "2" needs no list hit and strreportflag exactly "0". strreportflag "" therefore
      // gives group "3" with strreport still empty, because strreport is set only for "1".
      if (cardidRisk.equals("") && nameRisk.equals("") &&
          countryRisk.equals("") && occupationRisk.equals("") &&
          politicalRisk.equals("") && strreportflag.equals("0")) {
        riskgroup = "2";
      }
      else {
        riskgroup = "3";
        if (strreportflag.equals("1")) {
          strreport = "true";
        }
      }
    }

    // เก็บตัวแปรลง Hashtable
    Hashtable result = new Hashtable();
    // The keys are fixed lower-case names. Every value here is a non-null String, which matters
    // because Hashtable rejects null values.
    result.put("riskgroup", riskgroup);
    result.put("strreport", strreport);
    result.put("launder", launder);
    result.put("questionnairerisk", questionnairerisk);
    result.put("rulerisk", rulerisk);
    return result;
  }

  /**
   * To classify customer risk-group.
   * @return a Hashtable that using for return 'riskgroup', 'strreport',
   * 'launder', 'questionnairerisk' and 'rulerisk
   * @see #classifyGroup()
   */
  public Hashtable classifyRiskGroup(String cardidRisk, String nameRisk,
                                     String countryRisk, String occupationRisk,
                                     String politicalRisk,
                                     String launderflag, String strreportflag,
                                     String avoidfaceflag,
                                     String relatelaunderflag,
                                     String doccompleteflag,
                                     String worksenddocflag,
                                     String amlquestionflag,
                                     String kyctype, String ctytype) throws
      Exception {
    // Same decision tree as classifyGroup, but fed from the arguments instead of bean members, so
    // it can classify values that were never stored on the bean. The two bodies must change
    // together to keep their results equal. All fourteen arguments and the mapped description must
    // be non-null, since each is compared with equals or equalsIgnoreCase.
    String kyctypedesc = kconfig.getTagByValue("kyctype", kyctype);
    String riskgroup = "";
    String rulerisk = "", questionnairerisk = "", strreport = "", launder = "";

    // Trace through the clear path: all flags clear, all five risk arguments "", strreportflag "1"
    // and a kyctype the config maps to omnibus skip the report test below. strreport stays "" and
    // the kyctype rules decide the group.
    if (launderflag.equals("0") && avoidfaceflag.equals("0") &&
        relatelaunderflag.equals("0") && doccompleteflag.equals("1")
        && worksenddocflag.equals("1")) {
      if (cardidRisk.equals("") && nameRisk.equals("") &&
          countryRisk.equals("") && occupationRisk.equals("") &&
          politicalRisk.equals("")) {
        if (strreportflag.equals("1") &&
            !kyctypedesc.equalsIgnoreCase("omnibus")) {
          riskgroup = "3";
          rulerisk = "KYCType";
          strreport = "true";
        }
        else {
          if (kyctypedesc.equalsIgnoreCase("personal")) {
            riskgroup = "2";
            rulerisk = "KYCType";
          }
          else if (kyctypedesc.equalsIgnoreCase("omnibus")) {
            if (kyctype.equals("07") || kyctype.equals("09")) {
              if (amlquestionflag.equals("1")) {
                riskgroup = "1";
                rulerisk = "KYCType";
              }
              else {
                riskgroup = "2";
                rulerisk = "KYCType,AMLQ";
              }
            }
            else if (kyctype.equals("08") || kyctype.equals("10")) {
              if (amlquestionflag.equals("1")) {
                if (ctytype.equals("1")) {
                  riskgroup = "1";
                  rulerisk = "KYCType";
                }
                else if (ctytype.equals("2")) {
                  riskgroup = "2";
                  rulerisk = "KYCType";
                }
                else {
                  riskgroup = "3";
                  rulerisk = "KYCType";
                }
              }
              else {
                if (ctytype.equals("1")) {
                  riskgroup = "2";
                  rulerisk = "KYCType,AMLQ";
                }
                else if (!ctytype.equals("1")) {
                  riskgroup = "3";
                  rulerisk = "KYCType,AMLQ";
                }
              }
            }
          }
          else if (kyctypedesc.equalsIgnoreCase("juristic")) {
            if (kyctype.equals("05")) {
              if (ctytype.equals("1")) {
                riskgroup = "1";
                rulerisk = "KYCType";
              }
              else {
                riskgroup = "3";
                rulerisk = "KYCType";
              }
            }
            else if (kyctype.equals("03") || kyctype.equals("04") ||
                     kyctype.equals("11") || kyctype.equals("15") ||
                     kyctype.equals("16")) {
              riskgroup = "2";
              rulerisk = "KYCType";
            }
            else if (kyctype.equals("06") || kyctype.equals("12") ||
                     kyctype.equals("13") || kyctype.equals("14")) {
              riskgroup = "1";
              rulerisk = "KYCType";
            }
          }
          else {
            riskgroup = "3";
            rulerisk = "KYCType";
          }
        }
      }
      else {
        // A list hit overrides every kyctype rule, so a personal customer with any non-empty risk
        // argument gets "3" instead of "2".
        riskgroup = "3";
        rulerisk = "KYCType";

        if (strreportflag.equals("1") &&
            !kyctypedesc.equalsIgnoreCase("omnibus")) {
          strreport = "true";
        }
      }
    }
    else {
      // launder is the only output set from launderflag, and that flag adds nothing to
      // questionnairerisk.
      if (launderflag.equals("1")) {
        launder = "true";
      }
      if (avoidfaceflag.equals("1")) {
        questionnairerisk = questionnairerisk + ",avoidface";
      }
      if (relatelaunderflag.equals("1")) {
        questionnairerisk = questionnairerisk + ",relatelaunder";
      }
      if (doccompleteflag.equals("0")) {
        questionnairerisk = questionnairerisk + ",doccomplete";
      }
      if (worksenddocflag.equals("0")) {
        questionnairerisk = questionnairerisk + ",worksenddoc";
      }
      if (!questionnairerisk.trim().equals("")) {
        questionnairerisk = questionnairerisk.substring(1);
      }

      // Trace: doccompleteflag "0", every other flag clear, no hits and strreportflag "0" give
      // riskgroup "2" and questionnairerisk "doccomplete", with rulerisk, strreport and launder
      // empty.
      if (cardidRisk.equals("") && nameRisk.equals("") &&
          countryRisk.equals("") && occupationRisk.equals("") &&
          politicalRisk.equals("") && strreportflag.equals("0")) {
        riskgroup = "2";
      }
      else {
        riskgroup = "3";
        if (strreportflag.equals("1")) {
          strreport = "true";
        }
      }
    }

    // เก็บตัวแปรลง Hashtable
    Hashtable result = new Hashtable();
    result.put("riskgroup", riskgroup);
    result.put("strreport", strreport);
    result.put("launder", launder);
    result.put("questionnairerisk", questionnairerisk);
    result.put("rulerisk", rulerisk);
    return result;
  }

  /**
   * Each getter below reads the member stored under the key that initialize registers and the
   * matching setter writes. The risk checks and classifyGroup take all their bean input through
   * these getters.
   */
  public String getAmlquestionflag() {
    return this.getString("amlquestionflag");
  }

  public String getAvoidfaceflag() {
    return this.getString("avoidfaceflag");
  }

  public String getBrkctycode() {
    return this.getString("brkctycode");
  }

  public String getCardid() {
    return this.getString("cardid");
  }

  /**
   * classifyGroup treats any non-empty value here as a card-id hit. isCardidRisk returns a boolean
   * and does not store it here.
   */
  public String getCardidrisk() {
    return this.getString("cardidrisk");
  }

  public String getCenctycode() {
    return this.getString("cenctycode");
  }

  public String getComctycode() {
    return this.getString("comctycode");
  }

  public String getCommitteepowerflag() {
    return this.getString("committeepowerflag");
  }

  public String getCountryrisk() {
    return this.getString("countryrisk");
  }

  /**
   * Within this class, read only by classifyGroup, for omnibus codes 08 and 10 and for juristic
   * code 05.
   */
  public String getCtytype() {
    return this.getString("ctytype");
  }

  public String getCurctycode() {
    return this.getString("curctycode");
  }

  public String getDoccompleteflag() {
    return this.getString("doccompleteflag");
  }

  public String getEname() {
    return this.getString("ename");
  }

  public String getEsurname() {
    return this.getString("esurname");
  }

  public String getEtitle() {
    return this.getString("etitle");
  }

  public String getInvestctycode() {
    return this.getString("investctycode");
  }

  /**
   * classifyGroup reads this both for the config lookup and for its direct code comparisons.
   */
  public String getKyctype() {
    return this.getString("kyctype");
  }

  public String getLaunderflag() {
    return this.getString("launderflag");
  }

  public String getMailctycode() {
    return this.getString("mailctycode");
  }

  public String getNamerisk() {
    return this.getString("namerisk");
  }

  public String getOccupationcode() {
    return this.getString("occupationcode");
  }

  public String getOccupationrisk() {
    return this.getString("occupationrisk");
  }

  public String getPersonauthflag() {
    return this.getString("personauthflag");
  }

  public String getPersonbenefitflag() {
    return this.getString("personbenefitflag");
  }

  public String getPersonctrlflag() {
    return this.getString("personctrlflag");
  }

  /**
   * isPoliticalRisk looks this value up among the tpolitical codes with riskflag '1'.
   */
  public String getPoliticalflag() {
    return this.getString("politicalflag");
  }

  public String getPoliticalrisk() {
    return this.getString("politicalrisk");
  }

  public String getPsncardid() {
    return this.getString("psncardid");
  }

  public String getPsnctycode() {
    return this.getString("psnctycode");
  }

  public String getPsndcardid() {
    return this.getString("psndcardid");
  }

  public String getPsndctycode() {
    return this.getString("psndctycode");
  }

  public String getPsndename() {
    return this.getString("psndename");
  }

  public String getPsndesurname() {
    return this.getString("psndesurname");
  }

  public String getPsndetitle() {
    return this.getString("psndetitle");
  }

  public String getPsndoccupationcode() {
    return this.getString("psndoccupationcode");
  }

  public String getPsndpoliticalflag() {
    return this.getString("psndpoliticalflag");
  }

  public String getPsndtname() {
    return this.getString("psndtname");
  }

  public String getPsndtsurname() {
    return this.getString("psndtsurname");
  }

  public String getPsndttitle() {
    return this.getString("psndttitle");
  }

  public String getPsndtype() {
    return this.getString("psndtype");
  }

  public String getPsnename() {
    return this.getString("psnename");
  }

  public String getPsnesurname() {
    return this.getString("psnesurname");
  }

  public String getPsnetitle() {
    return this.getString("psnetitle");
  }

  public String getPsnoccupationcode() {
    return this.getString("psnoccupationcode");
  }

  public String getPsnpoliticalflag() {
    return this.getString("psnpoliticalflag");
  }

  public String getPsntname() {
    return this.getString("psntname");
  }

  public String getPsntsurname() {
    return this.getString("psntsurname");
  }

  public String getPsnttitle() {
    return this.getString("psnttitle");
  }

  public String getPsntype() {
    return this.getString("psntype");
  }

  public String getRelatelaunderflag() {
    return this.getString("relatelaunderflag");
  }

  public String getRiskgroup() {
    return this.getString("riskgroup");
  }

  public String getShareholderflag() {
    return this.getString("shareholderflag");
  }

  public String getSpcardid() {
    return this.getString("spcardid");
  }

  public String getSpctycode() {
    return this.getString("spctycode");
  }

  public String getSpename() {
    return this.getString("spename");
  }

  public String getSpesurname() {
    return this.getString("spesurname");
  }

  public String getSpetitle() {
    return this.getString("spetitle");
  }

  public String getSpoccupationcode() {
    return this.getString("spoccupationcode");
  }

  public String getSppoliticalflag() {
    return this.getString("sppoliticalflag");
  }

  public String getSptname() {
    return this.getString("sptname");
  }

  public String getSptsurname() {
    return this.getString("sptsurname");
  }

  public String getSpttitle() {
    return this.getString("spttitle");
  }

  /**
   * In classifyGroup, "1" sets strreport on every path except the omnibus paths of the clear
   * branch.
   */
  public String getStrreportflag() {
    return this.getString("strreportflag");
  }

  public String getTname() {
    return this.getString("tname");
  }

  public String getTsurname() {
    return this.getString("tsurname");
  }

  public String getTtitle() {
    return this.getString("ttitle");
  }

  public String getWorksenddocflag() {
    return this.getString("worksenddocflag");
  }

  public String getXmktctycode() {
    return this.getString("xmktctycode");
  }

  /**
   * Registers the bean schema.
   */
  @Override
  protected void initialize() {
    // Base registration runs first. Every member below is a VARCHAR whose key and second name are
    // the same string, and each key matches the getter and setter that use it.
    super.initialize();
    // Customer identity and country members, read by the customer-level checks such as
    // isCardidRisk, isNameRisk() and the country checks.
    this.addSchema("cardid", Types.VARCHAR, "cardid");
    this.addSchema("ttitle", Types.VARCHAR, "ttitle");
    this.addSchema("tname", Types.VARCHAR, "tname");
    this.addSchema("tsurname", Types.VARCHAR, "tsurname");
    this.addSchema("etitle", Types.VARCHAR, "etitle");
    this.addSchema("ename", Types.VARCHAR, "ename");
    this.addSchema("esurname", Types.VARCHAR, "esurname");
    this.addSchema("cenctycode", Types.VARCHAR, "cenctycode");
    this.addSchema("curctycode", Types.VARCHAR, "curctycode");
    this.addSchema("mailctycode", Types.VARCHAR, "mailctycode");
    this.addSchema("investctycode", Types.VARCHAR, "investctycode");
    this.addSchema("comctycode", Types.VARCHAR, "comctycode");
    this.addSchema("brkctycode", Types.VARCHAR, "brkctycode");
    this.addSchema("xmktctycode", Types.VARCHAR, "xmktctycode");
    this.addSchema("occupationcode", Types.VARCHAR, "occupationcode");
    this.addSchema("politicalflag", Types.VARCHAR, "politicalflag");
    this.addSchema("kyctype", Types.VARCHAR, "kyctype");
    this.addSchema("riskgroup", Types.VARCHAR, "riskgroup");

    this.addSchema("personbenefitflag", Types.VARCHAR, "personbenefitflag");
    this.addSchema("personctrlflag", Types.VARCHAR, "personctrlflag");
    this.addSchema("personauthflag", Types.VARCHAR, "personauthflag");
    this.addSchema("shareholderflag", Types.VARCHAR, "shareholderflag");
    this.addSchema("committeepowerflag", Types.VARCHAR, "committeepowerflag");

    // Questionnaire flags that classifyGroup compares as the exact strings "0" and "1".
    this.addSchema("launderflag", Types.VARCHAR, "launderflag");
    this.addSchema("strreportflag", Types.VARCHAR, "strreportflag");
    this.addSchema("amlquestionflag", Types.VARCHAR, "amlquestionflag");
    this.addSchema("avoidfaceflag", Types.VARCHAR, "avoidfaceflag");
    this.addSchema("relatelaunderflag", Types.VARCHAR, "relatelaunderflag");
    this.addSchema("worksenddocflag", Types.VARCHAR, "worksenddocflag");
    this.addSchema("doccompleteflag", Types.VARCHAR, "doccompleteflag");

    // Members for sp, read by the isSP checks with the same normalisation used for the customer's
    // own members.
    this.addSchema("spcardid", Types.VARCHAR, "spcardid");
    this.addSchema("spttitle", Types.VARCHAR, "spttitle");
    this.addSchema("sptname", Types.VARCHAR, "sptname");
    this.addSchema("sptsurname", Types.VARCHAR, "sptsurname");
    this.addSchema("spetitle", Types.VARCHAR, "spetitle");
    this.addSchema("spename", Types.VARCHAR, "spename");
    this.addSchema("spesurname", Types.VARCHAR, "spesurname");
    this.addSchema("spctycode", Types.VARCHAR, "spctycode");
    this.addSchema("spoccupationcode", Types.VARCHAR, "spoccupationcode");
    this.addSchema("sppoliticalflag", Types.VARCHAR, "sppoliticalflag");

    // psn members, read by the isPSN checks.
    this.addSchema("psncardid", Types.VARCHAR, "psncardid");
    this.addSchema("psntype", Types.VARCHAR, "psntype");
    this.addSchema("psnttitle", Types.VARCHAR, "psnttitle");
    this.addSchema("psntname", Types.VARCHAR, "psntname");
    this.addSchema("psntsurname", Types.VARCHAR, "psntsurname");
    this.addSchema("psnetitle", Types.VARCHAR, "psnetitle");
    this.addSchema("psnename", Types.VARCHAR, "psnename");
    this.addSchema("psnesurname", Types.VARCHAR, "psnesurname");
    this.addSchema("psnctycode", Types.VARCHAR, "psnctycode");
    this.addSchema("psnoccupationcode", Types.VARCHAR, "psnoccupationcode");
    this.addSchema("psnpoliticalflag", Types.VARCHAR, "psnpoliticalflag");

    // psnd members, read by the isPSND checks.
    this.addSchema("psndcardid", Types.VARCHAR, "psndcardid");
    this.addSchema("psndtype", Types.VARCHAR, "psndtype");
    this.addSchema("psndttitle", Types.VARCHAR, "psndttitle");
    this.addSchema("psndtname", Types.VARCHAR, "psndtname");
    this.addSchema("psndtsurname", Types.VARCHAR, "psndtsurname");
    this.addSchema("psndetitle", Types.VARCHAR, "psndetitle");
    this.addSchema("psndename", Types.VARCHAR, "psndename");
    this.addSchema("psndesurname", Types.VARCHAR, "psndesurname");
    this.addSchema("psndctycode", Types.VARCHAR, "psndctycode");
    this.addSchema("psndoccupationcode", Types.VARCHAR, "psndoccupationcode");
    this.addSchema("psndpoliticalflag", Types.VARCHAR, "psndpoliticalflag");

    // Results of earlier list checks plus ctytype, all read by classifyGroup; for the five risk
    // members only emptiness matters.
    this.addSchema("cardidrisk", Types.VARCHAR, "cardidrisk");
    this.addSchema("namerisk", Types.VARCHAR, "namerisk");
    this.addSchema("countryrisk", Types.VARCHAR, "countryrisk");
    this.addSchema("occupationrisk", Types.VARCHAR, "occupationrisk");
    this.addSchema("politicalrisk", Types.VARCHAR, "politicalrisk");
    this.addSchema("ctytype", Types.VARCHAR, "ctytype");
  }

  /**
   * @return true, if the BRok country is defined as a risk.
   * Otherwise, this function will return false.
   */
  public boolean isBRKCountryRisk() throws Exception {
    // Every country check looks the code up after checkNull only, so case and inner spaces must
    // match the tcty value exactly. A null member becomes "" and matches only if tcty supplied a
    // blank code.
    if (G_country.contains(this.checkNull(this.getBrkctycode()))) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * @return true, if the cardid is defined as a risk.
   * Otherwise, this function will return false.<br>
   * @see #isCardidRisk(String)
   */
  public boolean isCardidRisk() throws Exception {
    // Trace: cardid "  123 " is trimmed to "123" before the lookup. A null or blank cardid becomes
    // "" and returns false, because blank ids are never listed. Inner spaces are not removed, so
    // "1 23" does not match "123".
    if (G_cardid.contains(this.checkNull(this.getCardid()))) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * @return true, if a given cardid is defined as a risk.
   * Otherwise, this function will return false.<br>
   * @see #isCardidRisk()
   */
  public boolean isCardidRisk(String cardid) throws Exception {
    // Same lookup, for a value that was never stored on the bean.
    if (G_cardid.contains(this.checkNull(cardid))) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * @return true, if the Cen country is defined as a risk.
   * Otherwise, this function will return false.
   */
  public boolean isCENCountryRisk() throws Exception {
    // Uses the cenctycode member; otherwise it works like every other country check.
    if (G_country.contains(this.checkNull(this.getCenctycode()))) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * @return true, if the Com country is defined as a risk.
   * Otherwise, this function will return false.
   */
  public boolean isCOMCountryRisk() throws Exception {
    if (G_country.contains(this.checkNull(this.getComctycode()))) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * @return true, if a given countrycode is defined as a risk.
   * Otherwise, this function will return false.
   */
  public boolean isCountryRisk(String countrycode) throws Exception {
    // Lets callers test any code against the same country list, for example a code not held in
    // this bean's members.
    if (G_country.contains(this.checkNull(countrycode))) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * @return true, if the Cur country is defined as a risk.
   * Otherwise, this function will return false.
   */
  public boolean isCURCountryRisk() throws Exception {
    if (G_country.contains(this.checkNull(this.getCurctycode()))) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * @return true, if the Invest country is defined as a risk.
   * Otherwise, this function will return false.
   */
  public boolean isINVESTCountryRisk() throws Exception {
    if (G_country.contains(this.checkNull(this.getInvestctycode()))) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * @return true, if the Mail country is defined as a risk.
   * Otherwise, this function will return false.
   */
  public boolean isMAILCountryRisk() throws Exception {
    if (G_country.contains(this.checkNull(this.getMailctycode()))) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Called <i>checkNull<i> and uses BeanUtility <i>replace<i>.
   * @return true, if the name is defined as a risk.
   * Otherwise, this function will return false.
   * @see #isNameRisk(String, String, String, String, String)
   */
  public boolean isNameRisk() throws Exception {
    String tfullname = "", tnamesurname = "", tsurname = "";
    String efullname = "", enamesurname = "", esurname = "";

    // Only the text "true" selects surname mode. In the other mode each name form is built the way
    // retrieveRiskGroup builds the list keys: title, name and surname are joined without
    // separators, then trimmed and stripped of spaces.
    if (!this.G_checkSurname.equalsIgnoreCase("true")) {

      // Trace: ttitle "X.", tname "ab cd" and tsurname " ef" give tfullname "X.abcdef",
      // tnamesurname "abcdef" and tsurname "ef"; upper-casing happens only at the lookup.
      tfullname = this.checkNull(this.getTtitle()) +
          this.checkNull(this.getTname()) +
          this.checkNull(this.getTsurname());
      tfullname = tfullname.trim();
      tfullname = util.replace(tfullname, " ", "");
      tnamesurname = this.checkNull(this.getTname()) +
          this.checkNull(this.getTsurname());
      tnamesurname = tnamesurname.trim();
      tnamesurname = util.replace(tnamesurname, " ", "");
      tsurname = this.checkNull(this.getTsurname());
      tsurname = tsurname.trim();
      tsurname = util.replace(tsurname, " ", "");
      efullname = this.checkNull(this.getEtitle()) +
          this.checkNull(this.getEname()) +
          this.checkNull(this.getEsurname());
      efullname = efullname.trim();
      efullname = util.replace(efullname, " ", "");
      enamesurname = this.checkNull(this.getEname()) +
          this.checkNull(this.getEsurname());
      enamesurname = enamesurname.trim();
      enamesurname = util.replace(enamesurname, " ", "");
      esurname = this.checkNull(this.getEsurname());
      esurname = esurname.trim();
      esurname = util.replace(esurname, " ", "");

      // Each form is tried against both the full-name and the name-surname lists of its language.
      // A customer whose name without title equals a listed full name, or whose bare surname
      // equals a listed name, still matches. An empty form never matches, because empty keys were
      // not listed.
      if (G_tfullname.contains(tfullname.toUpperCase()) ||
          G_tnamesurname.contains(tfullname.toUpperCase()) ||
          G_tsurname.contains(tfullname.toUpperCase()) ||
          G_tfullname.contains(tnamesurname.toUpperCase()) ||
          G_tnamesurname.contains(tnamesurname.toUpperCase()) ||
          G_tfullname.contains(tsurname.toUpperCase()) ||
          G_tnamesurname.contains(tsurname.toUpperCase()) ||
          G_efullname.contains(efullname.toUpperCase()) ||
          G_enamesurname.contains(efullname.toUpperCase()) ||
          G_efullname.contains(enamesurname.toUpperCase()) ||
          G_enamesurname.contains(enamesurname.toUpperCase()) ||
          G_efullname.contains(esurname.toUpperCase()) ||
          G_enamesurname.contains(esurname.toUpperCase())) {
        return true;
      }
    }
    else {
      // Surname mode ignores titles and given names and compares each surname only with the
      // surname list of its own language; a hit in either language is enough.
      tsurname = this.checkNull(this.getTsurname());
      tsurname = tsurname.trim();
      tsurname = util.replace(tsurname, " ", "");
      esurname = this.checkNull(this.getEsurname());
      esurname = esurname.trim();
      esurname = util.replace(esurname, " ", "");

      if (G_tsurname.contains(this.checkNull(tsurname).toUpperCase()) ||
          G_esurname.contains(this.checkNull(esurname).toUpperCase())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Called <i>checkNull<i> and uses BeanUtility <i>replace<i>.
   * @return "Fullname", "Name" or "Surname" that depends on
   * the format of <i>flag<i>.
   * @see #isNameRisk()
   */
  public String isNameRisk(String title, String name, String surname,
                           String flag) throws Exception {
    // Returns which list matched, not which input form: a hit in a full-name list gives "Fullname"
    // and a hit in a name-surname list gives "Name". The tests run in the order below and the
    // first hit wins. flag "E" or "T", in any case, picks the list language; any other flag
    // returns "", and a null flag would fail on equalsIgnoreCase.
    String fullname = "", namesurname = "";
    if (!this.G_checkSurname.equalsIgnoreCase("true")) {
      fullname = this.checkNull(title) +
          this.checkNull(name) +
          this.checkNull(surname);
      fullname = fullname.trim();
      fullname = util.replace(fullname, " ", "");
      namesurname = this.checkNull(name) +
          this.checkNull(surname);
      namesurname = namesurname.trim();
      namesurname = util.replace(namesurname, " ", "");
      surname = this.checkNull(surname);
      surname = surname.trim();
      surname = util.replace(surname, " ", "");
      // In this mode these values are printed to standard output on every call.
      System.out.println("Fullname >>> " + fullname);
      System.out.println("Name-Surname >>> " + namesurname);
      System.out.println("Surname >>> " + surname);
      System.out.println("Flag >>> " + flag);

      // Trace: flag "e" with namesurname "ABCDEF" listed only in G_enamesurname returns "Name" at
      // the fourth test, once fullname has missed both lists and namesurname has missed the
      // full-name list.
      if (flag.equalsIgnoreCase("E")) {
        if (G_efullname.contains(fullname.toUpperCase())) {
          return "Fullname";
        }
        else if (G_enamesurname.contains(fullname.toUpperCase())) {
          return "Name";
        }
        else if (G_efullname.contains(namesurname.toUpperCase())) {
          return "Fullname";
        }
        else if (G_enamesurname.contains(namesurname.toUpperCase())) {
          return "Name";
        }
        else if (G_efullname.contains(surname.toUpperCase())) {
          return "Fullname";
        }
        else if (G_enamesurname.contains(surname.toUpperCase())) {
          return "Name";
        }
      }
      else if (flag.equalsIgnoreCase("T")) {
        if (G_tfullname.contains(fullname.toUpperCase())) {
          return "Fullname";
        }
        else if (G_tnamesurname.contains(fullname.toUpperCase())) {
          return "Name";
        }
        else if (G_tfullname.contains(namesurname.toUpperCase())) {
          return "Fullname";
        }
        else if (G_tnamesurname.contains(namesurname.toUpperCase())) {
          return "Name";
        }
        else if (G_tfullname.contains(surname.toUpperCase())) {
          return "Fullname";
        }
        else if (G_tnamesurname.contains(surname.toUpperCase())) {
          return "Name";
        }
      }
    }
    else {
      // Surname mode compares only the surname with the surname list of the chosen language and
      // returns "Surname" or "".
      surname = this.checkNull(surname);
      surname = surname.trim();
      surname = util.replace(surname, " ", "");
      if (flag.equalsIgnoreCase("E")) {
        if (G_esurname.contains(surname.toUpperCase())) {
          return "Surname";
        }
      }
      else if (flag.equalsIgnoreCase("T")) {
        if (G_tsurname.contains(surname.toUpperCase())) {
          return "Surname";
        }
      }
    }
    return "";
  }

  /**
   * Called <i>checkNull<i> and uses BeanUtility <i>replace<i>.
   * @return "Fullname", "Name", "Surname" or "Cardid", that depends on
   * the format of <i>flag<i>.
   * @see #isNameRisk()
   */
  public String isNameRisk(String cardid, String title, String name,
                           String surname,
                           String flag) throws Exception {
    // ตรวจสอบ cardid
    if (G_cardid.contains(this.checkNull(cardid))) {
      // A card-id hit ends the check before any name work, whatever the flag or mode; the id is
      // only trimmed, as in isCardidRisk.
      return "Cardid";
    }

    String fullname = "", namesurname = "";

    // Full-name mode here works exactly as in the four-argument version.
    if (!this.G_checkSurname.equalsIgnoreCase("true")) {
      fullname = this.checkNull(title) +
          this.checkNull(name) +
          this.checkNull(surname);
      fullname = fullname.trim();
      fullname = util.replace(fullname, " ", "");
      namesurname = this.checkNull(name) +
          this.checkNull(surname);
      namesurname = namesurname.trim();
      namesurname = util.replace(namesurname, " ", "");
      surname = this.checkNull(surname);
      surname = surname.trim();
      surname = util.replace(surname, " ", "");
      System.out.println("Fullname >>> " + fullname);
      System.out.println("Name-Surname >>> " + namesurname);
      System.out.println("Surname >>> " + surname);
      System.out.println("Flag >>> " + flag);

      if (flag.equalsIgnoreCase("E")) {
        if (G_efullname.contains(fullname.toUpperCase())) {
          return "Fullname";
        }
        else if (G_enamesurname.contains(fullname.toUpperCase())) {
          return "Name";
        }
        else if (G_efullname.contains(namesurname.toUpperCase())) {
          return "Fullname";
        }
        else if (G_enamesurname.contains(namesurname.toUpperCase())) {
          return "Name";
        }
        else if (G_efullname.contains(surname.toUpperCase())) {
          return "Fullname";
        }
        else if (G_enamesurname.contains(surname.toUpperCase())) {
          return "Name";
        }
      }
      else if (flag.equalsIgnoreCase("T")) {
        if (G_tfullname.contains(fullname.toUpperCase())) {
          return "Fullname";
        }
        else if (G_tnamesurname.contains(fullname.toUpperCase())) {
          return "Name";
        }
        else if (G_tfullname.contains(namesurname.toUpperCase())) {
          return "Fullname";
        }
        else if (G_tnamesurname.contains(namesurname.toUpperCase())) {
          return "Name";
        }
        else if (G_tfullname.contains(surname.toUpperCase())) {
          return "Fullname";
        }
        else if (G_tnamesurname.contains(surname.toUpperCase())) {
          return "Name";
        }
      }
    }
    else {
      // Unlike the four-argument version, surname mode here builds all three forms and, after the
      // surname list, still tries the full-name and name-surname lists. Trace: flag "T", a surname
      // missing from G_tsurname and a fullname present in G_tfullname return "Fullname".
      fullname = this.checkNull(title) +
          this.checkNull(name) +
          this.checkNull(surname);
      fullname = fullname.trim();
      fullname = util.replace(fullname, " ", "");
      namesurname = this.checkNull(name) +
          this.checkNull(surname);
      namesurname = namesurname.trim();
      namesurname = util.replace(namesurname, " ", "");
      surname = this.checkNull(surname);
      surname = surname.trim();
      surname = util.replace(surname, " ", "");

      if (flag.equalsIgnoreCase("E")) {
        if (G_esurname.contains(surname.toUpperCase())) {
          return "Surname";
        }
        else if (G_efullname.contains(fullname.toUpperCase())) {
          return "Fullname";
        }
        else if (G_enamesurname.contains(fullname.toUpperCase())) {
          return "Name";
        }
        else if (G_efullname.contains(namesurname.toUpperCase())) {
          return "Fullname";
        }
        else if (G_enamesurname.contains(namesurname.toUpperCase())) {
          return "Name";
        }
        else if (G_efullname.contains(surname.toUpperCase())) {
          return "Fullname";
        }
        else if (G_enamesurname.contains(surname.toUpperCase())) {
          return "Name";
        }
      }
      else if (flag.equalsIgnoreCase("T")) {
        if (G_tsurname.contains(surname.toUpperCase())) {
          return "Surname";
        }
        else if (G_tfullname.contains(fullname.toUpperCase())) {
          return "Fullname";
        }
        else if (G_tnamesurname.contains(fullname.toUpperCase())) {
          return "Name";
        }
        else if (G_tfullname.contains(namesurname.toUpperCase())) {
          return "Fullname";
        }
        else if (G_tnamesurname.contains(namesurname.toUpperCase())) {
          return "Name";
        }
        else if (G_tfullname.contains(surname.toUpperCase())) {
          return "Fullname";
        }
        else if (G_tnamesurname.contains(surname.toUpperCase())) {
          return "Name";
        }
      }
    }
    // Returned when nothing matched, including when flag is neither E nor T.
    return "";
  }

  /**
   * Called <i>checkNull<i> and uses BeanUtility <i>replace<i>.
   * @return true, if the name is defined as a risk.
   * Otherwise, this function will return false.
   * @see #isNameRisk()
   */
  public boolean isNameRisk(String ttitle, String tname, String tsurname,
                            String etitle, String ename, String esurname) throws
      Exception {
    // Works like isNameRisk() but takes the six name parts as arguments. The surname parameters
    // are used in the longer forms first and are then overwritten with their normalised forms.
    String tfullname = "", tnamesurname = "";
    String efullname = "", enamesurname = "";

    if (!this.G_checkSurname.equalsIgnoreCase("true")) {

      tfullname = this.checkNull(ttitle) +
          this.checkNull(tname) +
          this.checkNull(tsurname);
      tfullname = tfullname.trim();
      tfullname = util.replace(tfullname, " ", "");
      tnamesurname = this.checkNull(tname) +
          this.checkNull(tsurname);
      tnamesurname = tnamesurname.trim();
      tnamesurname = util.replace(tnamesurname, " ", "");
      tsurname = this.checkNull(tsurname);
      tsurname = tsurname.trim();
      tsurname = util.replace(tsurname, " ", "");
      efullname = this.checkNull(etitle) +
          this.checkNull(ename) +
          this.checkNull(esurname);
      efullname = efullname.trim();
      efullname = util.replace(efullname, " ", "");
      enamesurname = this.checkNull(ename) +
          this.checkNull(esurname);
      enamesurname = enamesurname.trim();
      enamesurname = util.replace(enamesurname, " ", "");
      esurname = this.checkNull(esurname);
      esurname = esurname.trim();
      esurname = util.replace(esurname, " ", "");

      // Every form is checked against the full-name and name-surname lists of its own language,
      // and one hit is enough.
      if (G_tfullname.contains(tfullname.toUpperCase()) ||
          G_tnamesurname.contains(tfullname.toUpperCase()) ||
          G_tfullname.contains(tnamesurname.toUpperCase()) ||
          G_tnamesurname.contains(tnamesurname.toUpperCase()) ||
          G_tfullname.contains(tsurname.toUpperCase()) ||
          G_tnamesurname.contains(tsurname.toUpperCase()) ||
          G_efullname.contains(efullname.toUpperCase()) ||
          G_enamesurname.contains(efullname.toUpperCase()) ||
          G_efullname.contains(enamesurname.toUpperCase()) ||
          G_enamesurname.contains(enamesurname.toUpperCase()) ||
          G_efullname.contains(esurname.toUpperCase()) ||
          G_enamesurname.contains(esurname.toUpperCase())) {
        return true;
      }
    }
    else {
      // Surname mode works as in isNameRisk(): one surname hit in either language returns true.
      tsurname = this.checkNull(tsurname);
      tsurname = tsurname.trim();
      tsurname = util.replace(tsurname, " ", "");
      esurname = this.checkNull(esurname);
      esurname = esurname.trim();
      esurname = util.replace(esurname, " ", "");

      if (G_tsurname.contains(this.checkNull(tsurname).toUpperCase()) ||
          G_esurname.contains(this.checkNull(esurname).toUpperCase())) {
        return true;
      }
    }
    return false;
  }

  /**
   * @return true, if the occupation is defined as a risk.
   * Otherwise, this function will return false.<br>
   * @see #isOccupationRisk(String)
   */
  public boolean isOccupationRisk() throws Exception {
    // Looks up the trimmed code among tocp codes with riskflag '1'. Case must match exactly,
    // because neither side is upper-cased.
    if (G_occupation.contains(this.checkNull(this.getOccupationcode()))) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * @return true, if a given occupationcode is defined as a risk.
   * Otherwise, this function will return false.<br>
   * @see #isOccupationRisk()
   */
  public boolean isOccupationRisk(String occupationcode) throws Exception {
    // Same lookup for an occupation code passed in by the caller.
    if (G_occupation.contains(this.checkNull(occupationcode))) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * @return true, if the political flag is defined as a risk.
   * Otherwise, this function will return false.<br>
   * @see #isPoliticalRisk(String)
   */
  public boolean isPoliticalRisk() throws Exception {
    // The politicalflag member is looked up as a code among the tpolitical codes with riskflag
    // '1'.
    if (G_political.contains(this.checkNull(this.getPoliticalflag()))) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * @return true, if a given politicalcode is defined as a risk.
   * Otherwise, this function will return false.<br>
   * @see #isPoliticalRisk()
   */
  public boolean isPoliticalRisk(String politicalcode) throws Exception {
    if (G_political.contains(this.checkNull(politicalcode))) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * @return true, if the PSN-Cardid is defined as a risk.
   * Otherwise, this function will return false.
   */
  public boolean isPSNCardidRisk() throws Exception {
    // The psn card id is checked against the customer's card list with the same trimming, so a
    // blank value returns false.
    if (G_cardid.contains(this.checkNull(this.getPsncardid()))) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * @return true, if the PSN country is defined as a risk.
   * Otherwise, this function will return false.
   */
  public boolean isPSNCountryRisk() throws Exception {
    // The psn country code goes through the shared country lookup.
    if (G_country.contains(this.checkNull(this.getPsnctycode()))) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * @return true, if the PSND-Cardid is defined as a risk.
   * Otherwise, this function will return false.
   */
  public boolean isPSNDCardidRisk() throws Exception {
    // The psnd card id is checked against the same card list.
    if (G_cardid.contains(this.checkNull(this.getPsndcardid()))) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * @return true, if the PSND country is defined as a risk.
   * Otherwise, this function will return false.
   */
  public boolean isPSNDCountryRisk() throws Exception {
    // The psnd country code goes through the shared country lookup.
    if (G_country.contains(this.checkNull(this.getPsndctycode()))) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Called <i>checkNull<i> and uses BeanUtility <i>replace<i>.
   * @return true, if the PSND name is defined as a risk.
   * Otherwise, this function will return false.<br>
   * @see #isPSNNameRisk()
   */
  public boolean isPSNDNameRisk() throws Exception {
    // Same matching as isNameRisk(), applied to the psnd title, name and surname members in both
    // languages; a hit in either language returns true.
    String tfullname = "", tnamesurname = "", tsurname = "";
    String efullname = "", enamesurname = "", esurname = "";

    if (!this.G_checkSurname.equalsIgnoreCase("true")) {

      tfullname = this.checkNull(this.getPsndttitle()) +
          this.checkNull(this.getPsndtname()) +
          this.checkNull(this.getPsndtsurname());
      tfullname = tfullname.trim();
      tfullname = util.replace(tfullname, " ", "");
      tnamesurname = this.checkNull(this.getPsndtname()) +
          this.checkNull(this.getPsndtsurname());
      tnamesurname = tnamesurname.trim();
      tnamesurname = util.replace(tnamesurname, " ", "");
      tsurname = this.checkNull(this.getPsndtsurname());
      tsurname = tsurname.trim();
      tsurname = util.replace(tsurname, " ", "");
      efullname = this.checkNull(this.getPsndetitle()) +
          this.checkNull(this.getPsndename()) +
          this.checkNull(this.getPsndesurname());
      efullname = efullname.trim();
      efullname = util.replace(efullname, " ", "");
      enamesurname = this.checkNull(this.getPsndename()) +
          this.checkNull(this.getPsndesurname());
      enamesurname = enamesurname.trim();
      enamesurname = util.replace(enamesurname, " ", "");
      esurname = this.checkNull(this.getPsndesurname());
      esurname = esurname.trim();
      esurname = util.replace(esurname, " ", "");

      if (G_tfullname.contains(tfullname.toUpperCase()) ||
          G_tnamesurname.contains(tfullname.toUpperCase()) ||
          G_tfullname.contains(tnamesurname.toUpperCase()) ||
          G_tnamesurname.contains(tnamesurname.toUpperCase()) ||
          G_tfullname.contains(tsurname.toUpperCase()) ||
          G_tnamesurname.contains(tsurname.toUpperCase()) ||
          G_efullname.contains(efullname.toUpperCase()) ||
          G_enamesurname.contains(efullname.toUpperCase()) ||
          G_efullname.contains(enamesurname.toUpperCase()) ||
          G_enamesurname.contains(enamesurname.toUpperCase()) ||
          G_efullname.contains(esurname.toUpperCase()) ||
          G_enamesurname.contains(esurname.toUpperCase())) {
        return true;
      }
    }
    else {
      tsurname = this.checkNull(this.getPsndtsurname());
      tsurname = tsurname.trim();
      tsurname = util.replace(tsurname, " ", "");
      esurname = this.checkNull(this.getPsndesurname());
      esurname = esurname.trim();
      esurname = util.replace(esurname, " ", "");

      if (G_tsurname.contains(this.checkNull(tsurname).toUpperCase()) ||
          G_esurname.contains(this.checkNull(esurname).toUpperCase())) {
        return true;
      }
    }
    return false;
  }

  /**
   * @return true, if the PSND occupation is defined as a risk.
   * Otherwise, this function will return false.
   */
  public boolean isPSNDOccupationRisk() throws Exception {
    // The psnd occupation code is looked up with exact case, as in isOccupationRisk.
    if (G_occupation.contains(this.checkNull(this.getPsndoccupationcode()))) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * @return true, if the PSND political-flag is defined as a risk.
   * Otherwise, this function will return false.
   */
  public boolean isPSNDPoliticalRisk() throws Exception {
    // The psnd political member is looked up among the tpolitical codes.
    if (G_political.contains(this.checkNull(this.getPsndpoliticalflag()))) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Called <i>checkNull<i> and uses BeanUtility <i>replace<i>.
   * @return true, if the PSN name is defined as a risk.
   * Otherwise, this function will return false.<br>
   * @see #isPSNDNameRisk()
   */
  public boolean isPSNNameRisk() throws Exception {
    // Same matching as isNameRisk(), applied to the psn name members in both languages.
    String tfullname = "", tnamesurname = "", tsurname = "";
    String efullname = "", enamesurname = "", esurname = "";

    if (!this.G_checkSurname.equalsIgnoreCase("true")) {

      tfullname = this.checkNull(this.getPsnttitle()) +
          this.checkNull(this.getPsntname()) +
          this.checkNull(this.getPsntsurname());
      tfullname = tfullname.trim();
      tfullname = util.replace(tfullname, " ", "");
      tnamesurname = this.checkNull(this.getPsntname()) +
          this.checkNull(this.getPsntsurname());
      tnamesurname = tnamesurname.trim();
      tnamesurname = util.replace(tnamesurname, " ", "");
      tsurname = this.checkNull(this.getPsntsurname());
      tsurname = tsurname.trim();
      tsurname = util.replace(tsurname, " ", "");
      efullname = this.checkNull(this.getPsnetitle()) +
          this.checkNull(this.getPsnename()) +
          this.checkNull(this.getPsnesurname());
      efullname = efullname.trim();
      efullname = util.replace(efullname, " ", "");
      enamesurname = this.checkNull(this.getPsnename()) +
          this.checkNull(this.getPsnesurname());
      enamesurname = enamesurname.trim();
      enamesurname = util.replace(enamesurname, " ", "");
      esurname = this.checkNull(this.getPsnesurname());
      esurname = esurname.trim();
      esurname = util.replace(esurname, " ", "");

      if (G_tfullname.contains(tfullname.toUpperCase()) ||
          G_tnamesurname.contains(tfullname.toUpperCase()) ||
          G_tfullname.contains(tnamesurname.toUpperCase()) ||
          G_tnamesurname.contains(tnamesurname.toUpperCase()) ||
          G_tfullname.contains(tsurname.toUpperCase()) ||
          G_tnamesurname.contains(tsurname.toUpperCase()) ||
          G_efullname.contains(efullname.toUpperCase()) ||
          G_enamesurname.contains(efullname.toUpperCase()) ||
          G_efullname.contains(enamesurname.toUpperCase()) ||
          G_enamesurname.contains(enamesurname.toUpperCase()) ||
          G_efullname.contains(esurname.toUpperCase()) ||
          G_enamesurname.contains(esurname.toUpperCase())) {
        return true;
      }
    }
    else {
      tsurname = this.checkNull(this.getPsntsurname());
      tsurname = tsurname.trim();
      tsurname = util.replace(tsurname, " ", "");
      esurname = this.checkNull(this.getPsnesurname());
      esurname = esurname.trim();
      esurname = util.replace(esurname, " ", "");

      if (G_tsurname.contains(this.checkNull(tsurname).toUpperCase()) ||
          G_esurname.contains(this.checkNull(esurname).toUpperCase())) {
        return true;
      }
    }
    return false;
  }

  /**
   * @return true, if the PSN occupation is defined as a risk.
   * Otherwise, this function will return false.
   */
  public boolean isPSNOccupationRisk() throws Exception {
    // The psn occupation code is looked up in the occupation list.
    if (G_occupation.contains(this.checkNull(this.getPsnoccupationcode()))) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * @return true, if the PSN political-flag is defined as a risk.
   * Otherwise, this function will return false.
   */
  public boolean isPSNPoliticalRisk() throws Exception {
    // The psn political member is looked up among the tpolitical codes.
    if (G_political.contains(this.checkNull(this.getPsnpoliticalflag()))) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * @return true, if the SP cardid is defined as a risk.
   * Otherwise, this function will return false.
   */
  public boolean isSPCardidRisk() throws Exception {
    // The sp card id is checked against the customer card list.
    if (G_cardid.contains(this.checkNull(this.getSpcardid()))) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * @return true, if the SP country is defined as a risk.
   * Otherwise, this function will return false.
   */
  public boolean isSPCountryRisk() throws Exception {
    // The sp country code goes through the shared country lookup.
    if (G_country.contains(this.checkNull(this.getSpctycode()))) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Called <i>checkNull<i> and uses BeanUtility <i>replace<i>.
   * @return true, if the SP name is defined as a risk.
   * Otherwise, this function will return false.<br>
   * @see #isPSNDNameRisk()
   */
  public boolean isSPNameRisk() throws Exception {
    // Same matching as isNameRisk(), applied to the sp name members in both languages.
    String tfullname = "", tnamesurname = "", tsurname = "";
    String efullname = "", enamesurname = "", esurname = "";

    if (!this.G_checkSurname.equalsIgnoreCase("true")) {

      tfullname = this.checkNull(this.getSpttitle()) +
          this.checkNull(this.getSptname()) +
          this.checkNull(this.getSptsurname());
      tfullname = tfullname.trim();
      tfullname = util.replace(tfullname, " ", "");
      tnamesurname = this.checkNull(this.getSptname()) +
          this.checkNull(this.getSptsurname());
      tnamesurname = tnamesurname.trim();
      tnamesurname = util.replace(tnamesurname, " ", "");
      tsurname = this.checkNull(this.getSptsurname());
      tsurname = tsurname.trim();
      tsurname = util.replace(tsurname, " ", "");
      efullname = this.checkNull(this.getSpetitle()) +
          this.checkNull(this.getSpename()) +
          this.checkNull(this.getSpesurname());
      efullname = efullname.trim();
      efullname = util.replace(efullname, " ", "");
      enamesurname = this.checkNull(this.getSpename()) +
          this.checkNull(this.getSpesurname());
      enamesurname = enamesurname.trim();
      enamesurname = util.replace(enamesurname, " ", "");
      esurname = this.checkNull(this.getSpesurname());
      esurname = esurname.trim();
      esurname = util.replace(esurname, " ", "");

      if (G_tfullname.contains(tfullname.toUpperCase()) ||
          G_tnamesurname.contains(tfullname.toUpperCase()) ||
          G_tfullname.contains(tnamesurname.toUpperCase()) ||
          G_tnamesurname.contains(tnamesurname.toUpperCase()) ||
          G_tfullname.contains(tsurname.toUpperCase()) ||
          G_tnamesurname.contains(tsurname.toUpperCase()) ||
          G_efullname.contains(efullname.toUpperCase()) ||
          G_enamesurname.contains(efullname.toUpperCase()) ||
          G_efullname.contains(enamesurname.toUpperCase()) ||
          G_enamesurname.contains(enamesurname.toUpperCase()) ||
          G_efullname.contains(esurname.toUpperCase()) ||
          G_enamesurname.contains(esurname.toUpperCase())) {
        return true;
      }
    }
    else {
      tsurname = this.checkNull(this.getSptsurname());
      tsurname = tsurname.trim();
      tsurname = util.replace(tsurname, " ", "");
      esurname = this.checkNull(this.getSpesurname());
      esurname = esurname.trim();
      esurname = util.replace(esurname, " ", "");

      if (G_tsurname.contains(this.checkNull(tsurname).toUpperCase()) ||
          G_esurname.contains(this.checkNull(esurname).toUpperCase())) {
        return true;
      }
    }
    return false;
  }

  /**
   * @return true, if the SP occupation is defined as a risk.
   * Otherwise, this function will return false.
   */
  public boolean isSPOccupationRisk() throws Exception {
    // The sp occupation code is looked up with exact case.
    if (G_occupation.contains(this.checkNull(this.getSpoccupationcode()))) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * @return true, if the SP political-flag is defined as a risk.
   * Otherwise, this function will return false.
   */
  public boolean isSPPoliticalRisk() throws Exception {
    // The sp political member is looked up among the tpolitical codes.
    if (G_political.contains(this.checkNull(this.getSppoliticalflag()))) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * @return true, if the XMKT-country is defined as a risk.
   * Otherwise, this function will return false.
   */
  public boolean isXMKTCountryRisk() throws Exception {
    // The xmkt country code goes through the shared country lookup.
    if (G_country.contains(this.checkNull(this.getXmktctycode()))) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Retrieves the risk profile information; Cardid, Name, Occupation, Country
   * and PoliticalExposedPerson.
   * @param kycConn Connection
   * @param refConn Connection
   * @throws Exception
   */
  public void retrieveRiskGroup(java.sql.Connection kycConn,
                                java.sql.Connection refConn) throws Exception {
    // Fills the ten lists in a fixed order: tscl ids and names first, then occupation, country and
    // political codes. kycConn serves every query except the country query.
    ResultSet rs = null;

    // Card ids and names listed in tscl
    knsql.clear();
    // distinct applies to the whole seven-column row, so one card id can come back in several rows
    // and be added to G_cardid more than once.
    knsql.append("select distinct cardid, etitle, ename, esurname, ttitle, " +
                 "tname, tsurname ");
    knsql.append("from tscl ");
    rs = knsql.executeQuery(kycConn);
    String cardid = "", efullname = "", enamesurname = "", esurname = "";
    String tfullname = "", tnamesurname = "", tsurname = "";

    // Each row feeds up to seven lists, and each key is built exactly as the name checks build
    // theirs. Changing the normalisation here without changing it there would stop matches.
    while (rs.next()) {
      cardid = this.checkNull(rs.getString("cardid")).trim();
      // Blank ids are skipped, which is why a blank lookup can never match.
      if (!cardid.equals("")) {
        G_cardid.add(cardid);
      }

      // Trace: etitle "X.", ename "ab cd" and esurname "ef" store "X.ABCDEF" in G_efullname,
      // "ABCDEF" in G_enamesurname and "EF" in G_esurname.
      efullname = this.checkNull(rs.getString("etitle")) +
          this.checkNull(rs.getString("ename")) +
          this.checkNull(rs.getString("esurname"));
      efullname = efullname.trim();
      efullname = util.replace(efullname, " ", "");
      if (!efullname.equals("")) {
        G_efullname.add(efullname.toUpperCase());
      }

      enamesurname = this.checkNull(rs.getString("ename")) +
          this.checkNull(rs.getString("esurname"));
      enamesurname = enamesurname.trim();
      enamesurname = util.replace(enamesurname, " ", "");
      if (!enamesurname.equals("")) {
        G_enamesurname.add(enamesurname.toUpperCase());
      }

      esurname = this.checkNull(rs.getString("esurname"));
      esurname = esurname.trim();
      esurname = util.replace(esurname, " ", "");
      if (!esurname.equals("")) {
        G_esurname.add(esurname.toUpperCase());
      }

      // The t columns get the same treatment and go into the t lists.
      tfullname = this.checkNull(rs.getString("ttitle")) +
          this.checkNull(rs.getString("tname")) +
          this.checkNull(rs.getString("tsurname"));
      tfullname = tfullname.trim();
      tfullname = util.replace(tfullname, " ", "");
      if (!tfullname.equals("")) {
        G_tfullname.add(tfullname.toUpperCase());
      }

      tnamesurname = this.checkNull(rs.getString("tname")) +
          this.checkNull(rs.getString("tsurname"));
      tnamesurname = tnamesurname.trim();
      tnamesurname = util.replace(tnamesurname, " ", "");
      if (!tnamesurname.equals("")) {
        G_tnamesurname.add(tnamesurname.toUpperCase());
      }

      tsurname = this.checkNull(rs.getString("tsurname"));
      tsurname = tsurname.trim();
      tsurname = util.replace(tsurname, " ", "");
      if (!tsurname.equals("")) {
        G_tsurname.add(tsurname.toUpperCase());
      }
      cardid = "";
      efullname = "";
      esurname = "";
      tfullname = "";
      tsurname = "";
    }
    rs.close();

    knsql.clear();
    // Occupation codes are stored after checkNull only: blanks are not skipped, spaces are not
    // removed and nothing is upper-cased.
    knsql.append("select distinct occupationcode ");
    knsql.append("from tocp ");
    knsql.append("where riskflag = '1' ");
    rs = knsql.executeQuery(kycConn);
    while (rs.next()) {
      G_occupation.add(this.checkNull(rs.getString("occupationcode")));
    }
    rs.close();

    knsql.clear();
    knsql.append("select distinct countrycode ");
    knsql.append("from tcty ");
    knsql.append("where riskflag = '1' ");
    // This is the only query that uses refConn.
    rs = knsql.executeQuery(refConn);
    while (rs.next()) {
      G_country.add(this.checkNull(rs.getString("countrycode")));
    }
    rs.close();

    knsql.clear();
    knsql.append("select distinct politicalcode ");
    knsql.append("from tpolitical ");
    knsql.append("where riskflag = '1' ");
    // Political codes come from the default connection, like the occupation codes.
    rs = knsql.executeQuery(kycConn);
    while (rs.next()) {
      G_political.add(this.checkNull(rs.getString("politicalcode")));
    }
    // Each result set is closed once its rows are read.
    rs.close();
  }

  /**
   * Each setter below stores its value under the key registered in initialize. classifyGroup and
   * the checks read these values back raw, so flags must be set as the exact strings "0" or "1".
   */
  public void setAmlquestionflag(String newAmlquestionflag) {
    this.setMember("amlquestionflag", newAmlquestionflag);
  }

  public void setAvoidfaceflag(String newAvoidfaceflag) {
    this.setMember("avoidfaceflag", newAvoidfaceflag);
  }

  public void setBrkctycode(String newBrkctycode) {
    this.setMember("brkctycode", newBrkctycode);
  }

  public void setCardid(String newCardid) {
    this.setMember("cardid", newCardid);
  }

  /**
   * classifyGroup only tests whether this text is empty, so any non-empty value, for example "Y",
   * counts as a card-id hit.
   */
  public void setCardidrisk(String newCardidrisk) {
    this.setMember("cardidrisk", newCardidrisk);
  }

  public void setCenctycode(String newCenctycode) {
    this.setMember("cenctycode", newCenctycode);
  }

  public void setComctycode(String newComctycode) {
    this.setMember("comctycode", newComctycode);
  }

  public void setCommitteepowerflag(String newCommitteepowerflag) {
    this.setMember("committeepowerflag", newCommitteepowerflag);
  }

  public void setCountryrisk(String newCountryrisk) {
    this.setMember("countryrisk", newCountryrisk);
  }

  /**
   * Set "1" or "2" to reach the specific ctytype branches; any other value takes the remaining
   * branch where one exists.
   */
  public void setCtytype(String newCtytype) {
    this.setMember("ctytype", newCtytype);
  }

  public void setCurctycode(String newCurctycode) {
    this.setMember("curctycode", newCurctycode);
  }

  /**
   * "1" marks the documents complete. "0" adds doccomplete to questionnairerisk. Any other value
   * blocks the clear path without adding an item.
   */
  public void setDoccompleteflag(String newDoccompleteflag) {
    this.setMember("doccompleteflag", newDoccompleteflag);
  }

  public void setEname(String newEname) {
    this.setMember("ename", newEname);
  }

  public void setEsurname(String newEsurname) {
    this.setMember("esurname", newEsurname);
  }

  public void setEtitle(String newEtitle) {
    this.setMember("etitle", newEtitle);
  }

  public void setInvestctycode(String newInvestctycode) {
    this.setMember("investctycode", newInvestctycode);
  }

  /**
   * Must be the exact two-character code the classify rules compare, such as "07"; its config
   * description chooses the main branch.
   */
  public void setKyctype(String newKyctype) {
    this.setMember("kyctype", newKyctype);
  }

  /**
   * "0" is needed for the clear path; "1" sets launder to "true".
   */
  public void setLaunderflag(String newLaunderflag) {
    this.setMember("launderflag", newLaunderflag);
  }

  public void setMailctycode(String newMailctycode) {
    this.setMember("mailctycode", newMailctycode);
  }

  public void setNamerisk(String newNamerisk) {
    this.setMember("namerisk", newNamerisk);
  }

  public void setOccupationcode(String newOccupationcode) {
    this.setMember("occupationcode", newOccupationcode);
  }

  public void setOccupationrisk(String newOccupationrisk) {
    this.setMember("occupationrisk", newOccupationrisk);
  }

  public void setPersonauthflag(String newPersonauthflag) {
    this.setMember("personauthflag", newPersonauthflag);
  }

  public void setPersonbenefitflag(String newPersonbenefitflag) {
    this.setMember("personbenefitflag", newPersonbenefitflag);
  }

  public void setPersonctrlflag(String newPersonctrlflag) {
    this.setMember("personctrlflag", newPersonctrlflag);
  }

  public void setPoliticalflag(String newPoliticalflag) {
    this.setMember("politicalflag", newPoliticalflag);
  }

  public void setPoliticalrisk(String newPoliticalrisk) {
    this.setMember("politicalrisk", newPoliticalrisk);
  }

  public void setPsncardid(String newPsncardid) {
    this.setMember("psncardid", newPsncardid);
  }

  public void setPsnctycode(String newPsnctycode) {
    this.setMember("psnctycode", newPsnctycode);
  }

  public void setPsndcardid(String newPsndcardid) {
    this.setMember("psndcardid", newPsndcardid);
  }

  public void setPsndctycode(String newPsndctycode) {
    this.setMember("psndctycode", newPsndctycode);
  }

  public void setPsndename(String newPsndename) {
    this.setMember("psndename", newPsndename);
  }

  public void setPsndesurname(String newPsndesurname) {
    this.setMember("psndesurname", newPsndesurname);
  }

  public void setPsndetitle(String newPsndetitle) {
    this.setMember("psndetitle", newPsndetitle);
  }

  public void setPsndoccupationcode(String newPsndoccupationcode) {
    this.setMember("psndoccupationcode", newPsndoccupationcode);
  }

  public void setPsndpoliticalflag(String newPsndpoliticalflag) {
    this.setMember("psndpoliticalflag", newPsndpoliticalflag);
  }

  public void setPsndtname(String newPsndtname) {
    this.setMember("psndtname", newPsndtname);
  }

  public void setPsndtsurname(String newPsndtsurname) {
    this.setMember("psndtsurname", newPsndtsurname);
  }

  public void setPsndttitle(String newPsndttitle) {
    this.setMember("psndttitle", newPsndttitle);
  }

  public void setPsndtype(String newPsndtype) {
    this.setMember("psndtype", newPsndtype);
  }

  public void setPsnename(String newPsnename) {
    this.setMember("psnename", newPsnename);
  }

  public void setPsnesurname(String newPsnesurname) {
    this.setMember("psnesurname", newPsnesurname);
  }

  public void setPsnetitle(String newPsnetitle) {
    this.setMember("psnetitle", newPsnetitle);
  }

  public void setPsnoccupationcode(String newPsnoccupationcode) {
    this.setMember("psnoccupationcode", newPsnoccupationcode);
  }

  public void setPsnpoliticalflag(String newPsnpoliticalflag) {
    this.setMember("psnpoliticalflag", newPsnpoliticalflag);
  }

  public void setPsntname(String newPsntname) {
    this.setMember("psntname", newPsntname);
  }

  public void setPsntsurname(String newPsntsurname) {
    this.setMember("psntsurname", newPsntsurname);
  }

  public void setPsnttitle(String newPsnttitle) {
    this.setMember("psnttitle", newPsnttitle);
  }

  public void setPsntype(String newPsntype) {
    this.setMember("psntype", newPsntype);
  }

  public void setRelatelaunderflag(String newRelatelaunderflag) {
    this.setMember("relatelaunderflag", newRelatelaunderflag);
  }

  public void setRiskgroup(String newRiskgroup) {
    this.setMember("riskgroup", newRiskgroup);
  }

  public void setShareholderflag(String newShareholderflag) {
    this.setMember("shareholderflag", newShareholderflag);
  }

  public void setSpcardid(String newSpcardid) {
    this.setMember("spcardid", newSpcardid);
  }

  public void setSpctycode(String newSpctycode) {
    this.setMember("spctycode", newSpctycode);
  }

  public void setSpename(String newSpename) {
    this.setMember("spename", newSpename);
  }

  public void setSpesurname(String newSpesurname) {
    this.setMember("spesurname", newSpesurname);
  }

  public void setSpetitle(String newSpetitle) {
    this.setMember("spetitle", newSpetitle);
  }

  public void setSpoccupationcode(String newSpoccupationcode) {
    this.setMember("spoccupationcode", newSpoccupationcode);
  }

  public void setSppoliticalflag(String newSppoliticalflag) {
    this.setMember("sppoliticalflag", newSppoliticalflag);
  }

  public void setSptname(String newSptname) {
    this.setMember("sptname", newSptname);
  }

  public void setSptsurname(String newSptsurname) {
    this.setMember("sptsurname", newSptsurname);
  }

  public void setSpttitle(String newSpttitle) {
    this.setMember("spttitle", newSpttitle);
  }

  /**
   * Only exactly "0" allows group "2" when the questionnaire is not clear. "1" sets strreport on
   * every path except the omnibus paths of the clear branch.
   */
  public void setStrreportflag(String newStrreportflag) {
    this.setMember("strreportflag", newStrreportflag);
  }

  public void setTname(String newTname) {
    this.setMember("tname", newTname);
  }

  public void setTsurname(String newTsurname) {
    this.setMember("tsurname", newTsurname);
  }

  public void setTtitle(String newTtitle) {
    this.setMember("ttitle", newTtitle);
  }

  /**
   * "1" is needed for the clear path; "0" adds worksenddoc to questionnairerisk.
   */
  public void setWorksenddocflag(String newWorksenddocflag) {
    this.setMember("worksenddocflag", newWorksenddocflag);
  }

  public void setXmktctycode(String newXmktctycode) {
    this.setMember("xmktctycode", newXmktctycode);
  }
}
