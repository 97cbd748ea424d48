/*
 * Feedback form screen: it finds a title input, a contact input and a submit view, and hands the
 * submit click to FeedbackSubmitListener together with this activity. It loads no data, and it
 * reports page start and end to Umeng around resume and pause.
 */
package com.evvovo.aivideo.activities;

import android.widget.EditText;
import android.widget.TextView;

import com.evvovo.aivideo.R;
import com.evvovo.aivideo.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

public class FeedbackActivity extends BaseActivity {

    private TextView submitButton;
    /**
     * The inputs are package-private, so same-package classes such as the submit listener can read
     * them.
     */
    EditText titleInput;
    EditText contactInput;

    //视图创建
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        initBackButton();
        setTitleText(getString(R.string.feedback_title));
        // 修改状态栏
        StatusBarUtil.setTranslucentForImageView(this, 0, null);

        titleInput = (EditText) findView(R.id.activity_feedback_title);
        contactInput = (EditText) findView(R.id.activity_feedback_contact);
        submitButton = (TextView) findView(R.id.activity_feedback_submit);
    }

    //初始化数据
    @Override
    protected void initData() {

    }

    //监听器设置
    @Override
    protected void initListener() {
        // All submit handling happens in the listener, which gets this activity.
        submitButton.setOnClickListener(new FeedbackSubmitListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("my_feedback_page");
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("my_feedback_page");
        MobclickAgent.onPause(this);
    }
}
