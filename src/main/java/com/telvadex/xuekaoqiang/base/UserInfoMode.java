/*
 * Static accessors that persist the logged-in user's profile and exam settings through
 * SharePreferenceUtil, one string value per fixed key. A setter and its getter share only the
 * literal key text, so both must change together or stored data stops being found. Nothing is
 * cached or converted: numbers such as passScore are stored and returned as text, and a getter
 * returns whatever SharePreferenceUtil yields for a key never written. isUserhasLogined and
 * isUserLoginOut read independent keys, so a stored name and password alone do not show whether
 * the user has logged out.
 */
package com.telvadex.xuekaoqiang.base;

import android.content.Context;

import com.telvadex.xuekaoqiang.tools.SharePreferenceUtil;
import com.telvadex.xuekaoqiang.tools.Utils;

/**
 * 类说明：登录用户信息的存取（存于 SharePreferenceUtil 的文件）
 */
public class UserInfoMode {

    /**
     * Both the stored login name and the stored password must pass Utils.isStrCanUse. The loginOut
     * value is not consulted, so credentials that are still stored make this true even after
     * setLoginOut.
     */
    public static boolean isUserhasLogined(Context context) {
        return Utils.isStrCanUse(getLoginName(context)) && Utils.isStrCanUse(getLoginPassword(context));
    }

    /**
     * Calling equals on the Utils.LOGIN_OUT_FLAG constant means a never-written loginOut value
     * yields false instead of throwing.
     */
    public static boolean isUserLoginOut(Context context) {
        return Utils.LOGIN_OUT_FLAG.equals(SharePreferenceUtil.getSharedStringData(context, "loginOut"));
    }

    /**
     * Any string can be stored, but only a value equal to Utils.LOGIN_OUT_FLAG makes
     * isUserLoginOut report true, so writing any other value clears the logged-out state.
     */
    public static void setLoginOut(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "loginOut", value);
    }

    /**
     * Together with setLoginPassword this decides isUserhasLogined; storing a value that fails
     * Utils.isStrCanUse in either one makes the user count as not logged in.
     */
    public static void setLoginName(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "loginName", value);
    }

    public static String getLoginName(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "loginName");
    }

    /**
     * The password is kept exactly as given, in the same SharePreferenceUtil store as every other
     * key.
     */
    public static void setLoginPassword(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "loginPassword", value);
    }

    public static String getLoginPassword(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "loginPassword");
    }

    /**
     * The changeInfoState value is free text; this class gives it no meaning and checks nothing.
     */
    public static void setChangeInfoState(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "changeInfoState", value);
    }

    public static String getChangeInfoState(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "changeInfoState");
    }

    /**
     * userId is the value sent to the server as the user's identity, e.g. IntegralRankFragment
     * posts it as the userId body parameter.
     */
    public static void setUserId(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "userId", value);
    }

    public static String getUserId(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "userId");
    }

    public static void setUserName(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "userName", value);
    }

    public static String getUserName(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "userName");
    }

    /**
     * educationId, sublevelPostId and sublevelPostName have setters only; reading them back needs
     * SharePreferenceUtil with the same key text.
     */
    public static void setEducationId(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "educationId", value);
    }

    public static void setSublevelPostId(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "sublevelPostId", value);
    }

    public static void setSublevelPostName(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "sublevelPostName", value);
    }

    public static void setUserIdCard(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "userIdCard", value);
    }

    public static String getUserIdCard(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "userIdCard");
    }

    public static void setUserPhone(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "userPhone", value);
    }

    public static String getUserPhone(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "userPhone");
    }

    public static void setEntId(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "entId", value);
    }

    public static String getEntId(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "entId");
    }

    /**
     * entName and townName likewise have no getter in this class.
     */
    public static void setEntName(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "entName", value);
    }

    /**
     * countyCode, cityCode and townCode each have their own key; setting a code does not update
     * the matching name key.
     */
    public static void setCountyCode(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "countyCode", value);
    }

    public static String getCountyCode(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "countyCode");
    }

    public static void setCityCode(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "cityCode", value);
    }

    public static String getCityCode(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "cityCode");
    }

    public static void setCountyName(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "countyName", value);
    }

    public static String getCountyName(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "countyName");
    }

    public static void setTownCode(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "townCode", value);
    }

    public static String getTownCode(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "townCode");
    }

    public static void setTownName(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "townName", value);
    }

    public static void setIndustryName(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "industryName", value);
    }

    public static String getIndustryName(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "industryName");
    }

    public static void setPostId(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "postId", value);
    }

    public static String getPostId(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "postId");
    }

    public static void setPostName(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "postName", value);
    }

    public static String getPostName(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "postName");
    }

    /**
     * headerImageUrl and touXiangPath are separate keys, so writing one leaves the other
     * unchanged.
     */
    public static void setHeaderImageUrl(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "headerImageUrl", value);
    }

    public static String getHeaderImageUrl(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "headerImageUrl");
    }

    /**
     * unitId and industryId are stored separately, so the caller must keep them a matching pair,
     * the way LoginBean.IndustryUnitBean and HangYeListBean entries carry them.
     */
    public static void setUnitId(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "unitId", value);
    }

    public static String getUnitId(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "unitId");
    }

    public static void setIndustryId(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "industryId", value);
    }

    public static String getIndustryId(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "industryId");
    }

    public static void setTouXiangPath(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "touXiangPath", value);
    }

    public static String getTouXiangPath(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "touXiangPath");
    }

    /**
     * batch is stored as text under the same name as the batch field of ExamStatus.ResultBean and
     * ExamInfoBean.ResultBean.
     */
    public static void setBatch(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "batch", value);
    }

    public static String getBatch(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "batch");
    }

    /**
     * examTime is stored exactly as passed; no format or range is checked.
     */
    public static void setExamTime(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "examTime", value);
    }

    public static String getExamTime(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "examTime");
    }

    /**
     * passScore is text here even though ExamInfoBean.ResultBean holds it as an int, so callers
     * convert in both directions.
     */
    public static void setPassScore(Context context, String value) {
        SharePreferenceUtil.setSharedStringData(context, "passScore", value);
    }

    public static String getPassScore(Context context) {
        return SharePreferenceUtil.getSharedStringData(context, "passScore");
    }
}
