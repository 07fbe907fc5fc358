/*
 * Declares the string keys for statistics events and pages as constants, and supplies four values
 * to its BaseStatsProvider superclass through overrides. The app key comes from ChannelInfo, the
 * channel from AppConstants.CHANNEL and the source from the WaquApplication instance, each read
 * when its method is called, while the extra info is always empty. The constructor takes a Context
 * and hands it straight to the superclass.
 */
package unnamed;

import android.content.Context;

import com.telvotra.android.vertical_s_denglong.WaquApplication;

/**
 * 统计事件及页面标识
 */
public class StatEvents extends BaseStatsProvider {

    /**
     * Most values are the field name in lower case; the _ALT fields are the exceptions, each
     * repeating the value of the field without the suffix.
     */
    public static final String LH = "lh";
    public static final String STP = "stp";
    public static final String ESETTING = "esetting";
    public static final String SEARCH = "search";
    public static final String SR = "sr";

    public static final String CHIPPS = "chipps";

    public static final String ADDIS = "addis";

    public static final String LDC = "ldc";

    public static final String LTC = "ltc";

    public static final String LLT = "llt";

    public static final String ULTC = "ultc";

    public static final String SV = "sv";
    public static final String SVT = "svt";
    public static final String SVURL = "svurl";
    public static final String SVQD = "svqd";
    public static final String SVZ = "svz";
    public static final String FTOPIC = "ftopic";
    public static final String ADDLS = "addls";

    public static final String ADSKIP = "adskip";

    public static final String ST = "st";
    public static final String PN = "pn";
    public static final String PP = "pp";
    public static final String SVA = "sva";
    public static final String BTNCLI = "btncli";
    public static final String REFRESH = "refresh";
    public static final String LDQD = "ldqd";
    public static final String SLV = "slv";
    public static final String CLV = "clv";
    public static final String PVF = "pvf";
    public static final String FFHT = "ffht";
    public static final String BSC = "bsc";
    public static final String LDW = "ldw";
    public static final String LDZ = "ldz";
    public static final String LDWC = "ldwc";

    public static final String PSLS = "psls";

    public static final String PLI = "pli";
    public static final String PAL = "pal";
    public static final String PAS = "pas";
    public static final String PCP = "pcp";
    public static final String LQD = "lqd";
    public static final String ULQD = "ulqd";

    public static final String PSEEK = "pseek";
    public static final String PCROP = "pcrop";

    public static final String PES = "pes";

    public static final String PLW = "plw";
    public static final String LOCAT = "locat";
    public static final String PJUMP = "pjump";
    public static final String ADCLI = "adcli";

    public static final String CHCLA = "chcla";

    public static final String PPLAY_DETAIL = "pplay_detail";

    /**
     * Same string as ADCLI, so an event keyed by either field cannot be told apart by its value.
     */
    public static final String ADCLI_ALT = "adcli";
    public static final String ADGET = "adget";
    public static final String ADREQ = "adreq";

    public static final String DVLC = "dvlc";

    public static final String DNSE = "dnse";

    public static final String ADST = "adst";

    public static final String FRIN = "frin";
    public static final String UAOD = "uaod";
    public static final String FRIL = "fril";
    public static final String FRISKIP = "friskip";
    /**
     * Same string as FRIN; the two fields are interchangeable wherever only the value is compared.
     */
    public static final String FRIN_ALT = "frin";
    public static final String LIKV2 = "likv2";
    public static final String LIKV1 = "likv1";

    public static final String QD_TIP_ON = "qd_tip_on";

    /**
     * Equal to LQD; since Java rejects duplicate case labels, a string switch can list only one of
     * the two.
     */
    public static final String LQD_ALT = "lqd";

    public static final String BD_QD = "bd_qd";

    /**
     * Repeats the value of LDWC.
     */
    public static final String LDWC_ALT = "ldwc";

    /**
     * Repeats the value of ADSKIP, like the other _ALT fields.
     */
    public static final String ADSKIP_ALT = "adskip";

    /**
     * Differs from LIKV2 by the _play suffix, so it is a separate key.
     */
    public static final String LIKV2_PLAY = "likv2_play";

    /**
     * Relates to LIKV1 as LIKV2_PLAY relates to LIKV2.
     */
    public static final String LIKV1_PLAY = "likv1_play";

    public static final String PSS = "pss";

    public static final String RSP = "rsp";

    public static final String PCS = "pcs";

    public static final String PSPEED = "pspeed";

    public static final String PPM = "ppm";

    public static final String PTOPIC_H = "ptopic_h";

    /**
     * The remaining constants follow the same pattern; several share a prefix such as pplays,
     * psresult, pqudan or plive, with an underscore and a qualifier after it.
     */
    public static final String PPLAYS = "pplays";
    public static final String PLAYER = "player";
    public static final String PPLAYB = "pplayb";
    public static final String PPLAYS_RE_PL = "pplays_re_pl";
    public static final String PPLAYS_LV = "pplays_lv";

    public static final String PSEARCH_T = "psearch_t";
    public static final String PSRESULT = "psresult";
    public static final String PSEARCH_V = "psearch_v";
    public static final String PSRESULT_ALL = "psresult_all";
    public static final String PSRESULT_V = "psresult_v";
    public static final String PSRESULT_PL = "psresult_pl";
    public static final String PLF = "plf";
    public static final String PHIS = "phis";
    public static final String PSRESULT_L = "psresult_l";
    public static final String PNLV = "pnlv";
    public static final String PNPV = "pnpv";
    public static final String PSAAA = "psaaa";
    public static final String PLAUNCH = "plaunch";
    public static final String PCWV = "pcwv";
    public static final String PAWV = "pawv";
    public static final String ETOPIC = "etopic";
    public static final String PFLOATINGL = "pfloatingl";
    public static final String PQUDAN = "pqudan";
    public static final String PZHUANJI = "pzhuanji";
    public static final String PQUDAN_RE_ZHUANJI = "pqudan_re_zhuanji";
    public static final String PHOME = "phome";
    public static final String PCOLLECT = "pcollect";
    public static final String PHOME_HOT = "phome_hot";

    public static final String PME = "pme";
    public static final String PLIKE = "plike";
    public static final String PLIVE_TAB = "plive_tab";
    public static final String PLIKE_QU = "plike_qu";
    public static final String PTOP_QUDAN = "ptop_qudan";
    public static final String PQUDAN_RE_QUDAN = "pqudan_re_qudan";
    public static final String PLIVE_END = "plive_end";
    public static final String PLIVE_LIVE = "plive_live";

    /**
     * Only forwards the Context to BaseStatsProvider; this class keeps no state of its own beyond
     * the constants.
     */
    public StatEvents(Context context) {
        super(context);
    }

    /**
     * Read from ChannelInfo on every call rather than stored in a field.
     */
    @Override
    protected String getAppKey() {
        return ChannelInfo.getAppKey();
    }

    @Override
    protected String getAppChannel() {
        // A static field read, so every instance reports the same channel.
        return AppConstants.CHANNEL;
    }

    @Override
    protected String getAppSource() {
        // Needs WaquApplication.getApp() to return the running application; this method reads
        // through it on each call.
        return WaquApplication.getApp().getAppSource();
    }

    @Override
    protected String getExtraInfo() {
        // Returns the empty string on every call, so this subclass contributes no extra info of
        // its own.
        return "";
    }

}
