/*
 * Holds the server endpoint URLs, each built by appending a path to BaseUrl, the login state
 * values, the question-mode values, and two null-tolerant checks for strings and lists.
 */
package com.telvadex.xuekaoqiang.tools;

import java.util.List;

/**
 * 类说明：常量与通用工具
 */
public class Utils {
    /**
     * Base address of the server. Set it with -Dxuekaoqiang.baseUrl=http://host:port/; every URL below is built on it.
     */
    public static final String BaseUrl = System.getProperty("xuekaoqiang.baseUrl", "http://127.0.0.1:8080/");

    /**
     * The two stored login-state values, kept as strings; by their names "0" means logged in and
     * "1" means logged out.
     */
    public static final String LOGIN_IN_FLAG = "0";
    public static final String LOGIN_OUT_FLAG = "1";

    /**
     * Unlike the other URLs, this one already carries a query key, img?path, so whatever is
     * appended comes right after path, and no separator is added here.
     */
    public static final String FeedbackImgUrl = BaseUrl + "img?path";
    /**
     * Every URL is fixed when Utils loads, so BaseUrl's system property must be set before then; a
     * later change does not reach these constants.
     */
    public static final String LoginUrl = BaseUrl + "login";
    public static final String RegisterUrl = BaseUrl + "register";
    public static final String GetPostByPidUrl = BaseUrl + "postByPid";
    public static final String IndustryList = BaseUrl + "industryList";
    public static final String AreaList = BaseUrl + "areaList";
    public static final String IdCardRepUrl = BaseUrl + "idCardRep";
    public static final String RepletEntUrl = BaseUrl + "repletEnt";
    public static final String UserSaveUrl = BaseUrl + "userSave";
    public static final String ImgUploadUrl = BaseUrl + "imgUpload";
    public static final String DelImgUrl = BaseUrl + "delImg";
    public static final String EntUserNavUrl = BaseUrl + "entUserNav";
    public static final String QuestionListUrl = BaseUrl + "questionList";
    public static final String UserExamurl = BaseUrl + "userExam";
    public static final String UserNumUrl = BaseUrl + "userNum";
    public static final String ExamTime = BaseUrl + "examTime";
    public static final String QuestionDataListUrl = BaseUrl + "questionDataList";
    public static final String FeedbackSaveUrl = BaseUrl + "feedbackSave";
    public static final String MockExamSubUrl = BaseUrl + "mockExamSub";
    public static final String FormalQuestionUrl = BaseUrl + "formalQuestion";
    public static final String FormalExamSubUrl = BaseUrl + "formalExamSub";
    public static final String PracticeSubUrl = BaseUrl + "practiceSub";
    public static final String IntegralQuestionUrl = BaseUrl + "integralQuestion";
    public static final String IntegralSubUrl = BaseUrl + "integralSub";
    public static final String IntegralRankUrl = BaseUrl + "integralRank";

    /**
     * String values naming question modes; callers compare them as text, so the exact spelling
     * matters.
     */
    public static final String SequentialPracticeFlag = "";
    public static final String PublicKnowledgeFlag = "1";
    public static final String ProfessionalknowledgeFlag = "2";
    public static final String ErrorExerciseFlag = "error";
    public static final String PuzzleConqueringFlag = "hard";
    public static final String UnOrderExerciseFlag = "unOrder";

    /**
     * Trims before both content checks. For example, " null " trims to "null" and returns false,
     * as do null, "" and "   ".
     */
    public static boolean isStrCanUse(String str) {
        return str != null && str.trim().length() > 0 && !"null".equals(str.trim());
    }

    /**
     * True only for a non-null list with at least one element; the elements themselves, nulls
     * included, are not inspected.
     */
    public static boolean isListCanUse(List<?> list) {
        return list != null && list.size() > 0;
    }
}
