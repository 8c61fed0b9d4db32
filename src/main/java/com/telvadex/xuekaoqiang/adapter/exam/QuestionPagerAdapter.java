/*
 * Builds one pager page per question, with a check box per option labelled A, B, C and so on. The
 * letters chosen for each question are kept in answers. In the default mode every click stores the
 * letters and reports them through OnAnswerListener. With judgeAtOnce, a single choice click or
 * the confirm button of a multiple choice question calls lock, which stores the answer, shows
 * right or wrong, disables the page and reports. Pages are rebuilt from answers when the pager
 * recreates them. answersToJson turns such a map into question id to letters.
 */
package com.telvadex.xuekaoqiang.adapter.exam;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvadex.xuekaoqiang.R;
import com.telvadex.xuekaoqiang.bean.exam.ExamInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类说明：题目分页（模拟考试、正式考试、练习、积分考试共用）。
 * 题号从 1 开始。judgeAtOnce 为 true 时作答后立即判对错并锁定本题（多选题点“确定”后判定）。
 */
public class QuestionPagerAdapter extends PagerAdapter {
    /**
     * Type code for multiple choice. "1" is single choice, and any other value is shown as
     * true/false (判断题).
     */
    private static final String TYPE_MULTIPLE = "2";
    private final Context context;
    private final List<? extends ExamInfoBean.ResultBean.QuestionBean> questions;
    private final boolean judgeAtOnce;
    private final OnAnswerListener listener;
    /**
     * Keyed by 1-based question number; each value holds the checked letters in option order, e.g.
     * "AC". instantiateItem reads it back to restore a page.
     */
    private final Map<Integer, String> answers = new HashMap<>();

    public QuestionPagerAdapter(Context context, List<? extends ExamInfoBean.ResultBean.QuestionBean> questions,
                                boolean judgeAtOnce, OnAnswerListener listener) {
        this.context = context;
        this.questions = questions;
        this.judgeAtOnce = judgeAtOnce;
        this.listener = listener;
    }

    /**
     * The answers as JSON, question id to answer letters, for the server.
     */
    public static String answersToJson(List<? extends ExamInfoBean.ResultBean.QuestionBean> questions, Map<Integer, String> mapAnswer) {
        // Key n maps to questions.get(n - 1), so a number outside 1..size throws. For example,
        // {2="B"} becomes {"<id of question 2>":"B"}. Two numbers sharing an id collapse into one
        // entry.
        Map<String, String> byId = new HashMap<>();
        for (Map.Entry<Integer, String> entry : mapAnswer.entrySet()) {
            byId.put(questions.get(entry.getKey() - 1).getId(), entry.getValue());
        }
        return new Gson().toJson(byId);
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pager positions start at 0 and question numbers at 1, hence position + 1.
        final int number = position + 1;
        final ExamInfoBean.ResultBean.QuestionBean question = questions.get(position);
        final boolean multiple = TYPE_MULTIPLE.equals(question.getType());
        View view = LayoutInflater.from(context).inflate(R.layout.question_page_item, container, false);
        ((TextView) view.findViewById(R.id.questionTitleTv)).setText(number + "、【" + typeName(question.getType()) + "】" + question.getTitle());
        LinearLayout optionLayout = view.findViewById(R.id.optionLayout);
        final Button confirmBtn = view.findViewById(R.id.confirmAnswerBtn);
        final TextView resultTv = view.findViewById(R.id.answerResultTv);
        final List<CheckBox> boxes = new ArrayList<>();
        String saved = answers.get(number);
        for (int i = 0; i < question.getOptions().size(); i++) {
            // Letters follow option order: index 0 gives A and index 2 gives C.
            final String letter = String.valueOf((char) ('A' + i));
            CheckBox box = new CheckBox(context);
            box.setText(letter + "、" + question.getOptions().get(i));
            box.setTag(letter);
            // A box is restored as checked when its letter occurs in the saved string, e.g. saved
            // "AC" checks A and C.
            box.setChecked(saved != null && saved.contains(letter));
            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For single choice every other box is unchecked, so at most one stays
                    // checked. Clicking the checked box again leaves it checked, because it is v.
                    if (!multiple) {
                        for (CheckBox other : boxes) {
                            other.setChecked(other == v);
                        }
                    }
                    String answer = checkedLetters(boxes);
                    // Without judgeAtOnce every click is stored and reported, including an empty
                    // string when the last multiple choice box is cleared. With judgeAtOnce, a
                    // multiple choice click only changes the boxes and waits for confirm.
                    if (!judgeAtOnce) {
                        answers.put(number, answer);
                        listener.onAnswer(number, answer);
                    } else if (!multiple) {
                        lock(number, question, answer, boxes, confirmBtn, resultTv);
                    }
                }
            });
            boxes.add(box);
            optionLayout.addView(box);
        }
        // The confirm button is visible only for multiple choice questions in judge-at-once mode.
        confirmBtn.setVisibility(judgeAtOnce && multiple ? View.VISIBLE : View.GONE);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String answer = checkedLetters(boxes);
                // An empty selection is ignored, so a multiple choice question cannot be locked
                // with no answer.
                if (answer.length() > 0) {
                    lock(number, question, answer, boxes, confirmBtn, resultTv);
                }
            }
        });
        // A page rebuilt for a question already answered in this mode goes straight back to its
        // result and disabled state, without reporting again.
        if (judgeAtOnce && saved != null) {
            showResult(question, saved, boxes, confirmBtn, resultTv);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private void lock(int number, ExamInfoBean.ResultBean.QuestionBean question, String answer, List<CheckBox> boxes, Button confirmBtn, TextView resultTv) {
        // Stored before the listener runs, so the map already holds the answer when onAnswer is
        // called.
        answers.put(number, answer);
        showResult(question, answer, boxes, confirmBtn, resultTv);
        listener.onAnswer(number, answer);
    }

    private static void showResult(ExamInfoBean.ResultBean.QuestionBean question, String answer, List<CheckBox> boxes, Button confirmBtn, TextView resultTv) {
        for (CheckBox box : boxes) {
            box.setEnabled(false);
        }
        confirmBtn.setVisibility(View.GONE);
        resultTv.setVisibility(View.VISIBLE);
        // Exact string comparison, so the letters must match in both content and order.
        // checkedLetters always builds them in option order.
        if (answer.equals(question.getAnswer())) {
            resultTv.setText("回答正确");
            resultTv.setTextColor(Color.parseColor("#0495e1"));
        } else {
            resultTv.setText("回答错误，正确答案：" + question.getAnswer());
            resultTv.setTextColor(Color.parseColor("#F82D2D"));
        }
    }

    private static String checkedLetters(List<CheckBox> boxes) {
        StringBuilder answer = new StringBuilder();
        for (CheckBox box : boxes) {
            if (box.isChecked()) {
                answer.append(box.getTag());
            }
        }
        return answer.toString();
    }

    /**
     * "1" maps to single choice, "2" to multiple choice, and anything else, null included, to
     * true/false.
     */
    private static String typeName(String type) {
        if ("1".equals(type)) {
            return "单选题";
        }
        return TYPE_MULTIPLE.equals(type) ? "多选题" : "判断题";
    }

    public interface OnAnswerListener {
        void onAnswer(int number, String answer);
    }
}
