/*
 * Runs a two-choice questionnaire loaded from a bundled JSON asset, showing one question at a time
 * with answers A and B, a progress bar and a back button. The answer picked for each question
 * index is stored in answerMap. Tapping A or B records the answer for position and advances to the
 * next question. Recording an answer at the last index turns the map into a comma-separated score
 * string, finishes this screen and opens PersonalityTestResultActivity with that string and
 * kemu_type. position is shared by the listeners and update methods. The question number shown
 * comes from position, while the progress bar and back button use the question's index in the
 * list.
 */
package com.melvozo.zwt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welritro.tools.JsonUtils;
import com.melvozo.zwt.R;
import com.melvozo.zwt.develop.helper.AssetJsonHelper;
import com.melvozo.zwt.listener.OnMultiClickListener;
import com.melvozo.zwt.ui.basics.BaseActivity;
import com.melvozo.zwt.ui.entity.Answer;
import com.melvozo.zwt.ui.entity.Question;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 性格测评
 */

public class PersonalityAssessmentActivity extends BaseActivity {

    @BindView(R.id.pb_progress)
    ProgressBar pb_progress;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_answer_a)
    TextView tv_answer_a;
    @BindView(R.id.tv_answer_b)
    TextView tv_answer_b;
    /**
     * The back button is bound to the R.id.tv_next_question view.
     */
    @BindView(R.id.tv_next_question)
    TextView tv_pre_question;
    @BindView(R.id.all_question)
    TextView all_question;
    @BindView(R.id.cur_question)
    TextView cur_question;
    @BindView(R.id.tv_test_cancel)
    TextView tv_test_cancel;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.emptyLayout)
    View emptyLayout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.no_net_back)
    ImageView no_net_back;

    /**
     * answerMap is keyed by question index and keeps one answer per index. Going back and
     * answering again overwrites the earlier choice.
     */
    private List<Question> questions = new ArrayList<>();
    private Map<Integer, Answer> answerMap = new HashMap<>();
    private int position;
    /**
     * This value is sent to the result screen as the "kemu_type" extra, as a string.
     */
    private int type=1;
    private View.OnClickListener preOnclickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Steps back one question. The back button is hidden on the first question, so this
            // starts from an index of at least 1.
            position--;
            Question question=questions.get(position);
            updateUI(question);

        }
    };
    /**
     * Highlights A, records answer 0 for the current question and moves forward. On the last
     * question position goes one past the end and back again, so it stays on the last index. For
     * example, with 10 questions, answering index 9 records the answer, triggers submission in
     * updateAnswerMap, and leaves position at 9.
     */
    private  View.OnClickListener answerAClickListener =new OnMultiClickListener() {

        @Override
        public void onMultiClick(View v) {
            tv_answer_a.setTextColor(getResources().getColor(R.color.standard_text_color));
            tv_answer_b.setTextColor(Color.parseColor("#606060"));
            Question question = questions.get(position);
            Answer answer = question.getAnswers().get(0);
            updateAnswer(answer);

            position ++;
            if(position < questions.size()){
                Question nextQuestion = questions.get(position);
                updateUI(nextQuestion);
            }else{
                position--;
            }
        }


    };
    /**
     * Mirrors the A listener but highlights B and records answer 1.
     */
    private View.OnClickListener answerBClickListener =new OnMultiClickListener() {

        @Override
        public void onMultiClick(View v) {
            tv_answer_b.setTextColor(getResources().getColor(R.color.standard_text_color));
            tv_answer_a.setTextColor(Color.parseColor("#606060"));
            Question question = questions.get(position);
            Answer answer = question.getAnswers().get(1);
            updateAnswer(answer);
            position ++;
            if(position < questions.size()){
                Question nextQuestion = questions.get(position);
                updateUI(nextQuestion);
            }else{
                position--;
            }

        }
    };
    private View.OnClickListener cancelListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    private View.OnClickListener onNoNetBackListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Any extras in data are copied onto the launch intent; a null data starts the screen with no
     * extras.
     */
    public static void start(Context from, Intent data) {
        Intent intent = new Intent(from, PersonalityAssessmentActivity.class);
        if (data != null) {
            intent.putExtras(data);
        }
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personality_test_one);

        ButterKnife.bind(this);

        initView();
        getQuestions();
    }

    private void initView() {

        //上一个问题
        tv_pre_question.setOnClickListener(preOnclickListener);
        //选择答案a
        tv_answer_a.setOnClickListener(answerAClickListener);
        //选择答案b
        tv_answer_b.setOnClickListener(answerBClickListener);
        //取消评测
        tv_test_cancel.setOnClickListener(cancelListener);
        //无网络时返回
        no_net_back.setOnClickListener(onNoNetBackListener);
    }


    /**
     * Loads the questions from the "m_examination" asset and shows the first one. The list is
     * expected to be non-empty, because get(0) throws IndexOutOfBoundsException otherwise.
     */
    public void getQuestions() {
        if (getActivity() == null)
            return;

        //从本地assets中的json读取问题列表
        List<Question> list = JsonUtils.toList(AssetJsonHelper.getFromAssets("m_examination", getActivity()), Question.class);
        questions.clear();
        questions.addAll(list);

        // Shows the total as a suffix, for example "/20", next to the current number in
        // cur_question.
        all_question.setText("/"+ questions.size());

        updateUI(questions.get(0));
        position=0;
    }

    public void updateUI(Question question) {
        Log.i("position",position+"");
        updateProgress(question);
        //更新问题和答案的展示
        updateQuestionAndAnswer(question);
        //根据当前问题是否是第一个来判断是否能够返回上一个问题
        updateNextQuestionButton(question);

    }

    public void updateAnswer(Answer answer) {
        updateAnswerMap(answer);
    }

    /**
     * Once the answer at the last index is stored, every recorded answer is turned into a score
     * string for the result screen.
     */
    private void updateAnswerMap(Answer answer) {
        answerMap.put(position, answer);
        //当到最后一个问题的时候提交答案；
        if (position == questions.size() - 1) {
            StringBuilder answMsg = new StringBuilder();
            // Scores are joined in the HashMap's iteration order, each followed by a comma.
            for (Map.Entry<Integer, Answer> ent : answerMap.entrySet()) {
                answMsg.append(ent.getValue().getScore()).append(",");
            }
            // Removes the final trailing comma, for example turning "3,1,2," into "3,1,2". The map
            // is never empty here, because an entry was just put.
            answMsg.delete(answMsg.length() - 1, answMsg.length());
            // The current screen finishes before the result screen is started with the score
            // string and type.
            finish();
            Intent intent = new Intent();
            intent.putExtra("answer_string", answMsg.toString());
            intent.putExtra("kemu_type", type + "");
            PersonalityTestResultActivity.start(getActivity(), intent);
        }
    }

    /**
     * 判断当前是否为第一个，当前问题若是第一个，则上一个按钮不可见；
     *
     * @param question
     */
    private void updateNextQuestionButton(Question question) {
        // indexOf finds the question by equality in the loaded list. Index 0 hides the back button
        // and any other index shows it.
        if (questions.indexOf(question) == 0) {
            tv_pre_question.setVisibility(View.GONE);
        } else {
            tv_pre_question.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both answers are reset to the selector background and grey text first, so a highlight from
     * the previous question never carries over.
     */
    private void updateQuestionAndAnswer(Question question) {
        tv_answer_a.setBackgroundResource(R.drawable.personality_test_answer_selector);
        tv_answer_b.setBackgroundResource(R.drawable.personality_test_answer_selector);
        tv_answer_a.setTextColor(Color.parseColor("#606060"));
        tv_answer_b.setTextColor(Color.parseColor("#606060"));

        tv_question.setText((position + 1) + "." + question.getQuestion());

        List<Answer> answerList = question.getAnswers();
        tv_answer_a.setText("A:" + answerList.get(0).getAnswer().trim());
        tv_answer_b.setText("B:" + answerList.get(1).getAnswer().trim());
        // Restores an earlier choice for this index. A matching index of 0 highlights A, and any
        // other result, including -1 when nothing matches, highlights B.
        if (answerMap.get(position) != null) {
            int chosenIndex = answerList.indexOf(answerMap.get(position));
            if (chosenIndex==0) {
                tv_answer_a.setTextColor(getResources().getColor(R.color.standard_text_color));
                tv_answer_b.setTextColor(Color.parseColor("#606060"));
            } else  {
                tv_answer_a.setTextColor(Color.parseColor("#606060"));
                tv_answer_b.setTextColor(getResources().getColor(R.color.standard_text_color));
            }
        }
    }

    private void updateProgress(Question question) {
        int currentPosition = questions.indexOf(question) + 1;

        cur_question.setText(currentPosition + "");

        // Progress is an integer percentage rounded down. Question 3 of 7 gives 3*100/7 = 42.
        int progress = currentPosition * 100 / questions.size();
        pb_progress.setProgress(progress);
    }

    /**
     * 在没有网络下显示提示view
     */
    public void showEmptyView(int tip) {
        // Both empty-state containers become visible, and the tip text is set from the given
        // string resource id.
        ll_empty.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.VISIBLE);
        TextView tv_tip = emptyLayout.findViewById(R.id.tv_tip);
        tv_tip.setText(tip);

    }
}
