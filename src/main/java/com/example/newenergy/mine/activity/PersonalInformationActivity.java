/*
 * Loads the current profile using the phone number in the saved login token, fills the edit fields
 * with it, and on 保存 sends every field back in one update. The phone number is shown in a plain
 * TextView and not edited, and that same value keys both the lookup and the update.
 */
package com.example.newenergy.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseNoBean;
import com.example.newenergy.home.marketingtool.bean.GetUserInfoByTelBean;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 基本信息: edits the profile fields the business card shows (name, years in the job, WeChat id,
 * signature) of the logged-in user. After a save it returns result 886, on which
 * SalesBusinessCardActivity reloads the card.
 */
public class PersonalInformationActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_work_year)
    EditText etWorkYear;
    @BindView(R.id.et_wx)
    EditText etWx;
    @BindView(R.id.et_sign)
    EditText etSign;
    /**
     * Set once in init from the stored token and reused by save as usermobile, so save depends on
     * init having run first.
     */
    String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void init() {
        tvTitle.setText("基本信息");
        tvRight.setText("保存");
        phone = SharedPreferencesUtils.getInstance().getToken(this).getPhone();
        tvPhone.setText(phone);
        // A network or server error shows its message as a toast and leaves the fields as they
        // were.
        RetrofitUtils.Api().getUserInfoByTel(phone)
                .compose(this.<BaseBean<GetUserInfoByTelBean>>transformHttp(true))
                .subscribe(bean -> {
                    // If the answer carries no data or no user info, the fields stay empty and the
                    // user can still fill them in and save.
                    if (bean.getData() != null && bean.getData().getUserInfo() != null) {
                        GetUserInfoByTelBean.UserInfoBean user = bean.getData().getUserInfo();
                        etName.setText(user.getUsername());
                        etWorkYear.setText(user.getWorkyear());
                        etWx.setText(user.getWeixinname());
                        etSign.setText(user.getWorksign());
                    }
                }, e -> showToast(e.getMessage()));
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                save();
                break;
            default:
                break;
        }
    }

    private void save() {
        String name = etName.getText().toString().trim();
        // Only the name is required: blank text after trimming stops the save, while empty years,
        // WeChat id or signature are sent as empty strings.
        if (TextUtils.isEmpty(name)) {
            showToast("请填写姓名");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("usermobile", phone);
        map.put("username", name);
        map.put("workyear", etWorkYear.getText().toString().trim());
        map.put("weixinname", etWx.getText().toString().trim());
        map.put("worksign", etSign.getText().toString().trim());
        RetrofitUtils.Api().updateUserInfo(map)
                .compose(this.<BaseBean<BaseNoBean>>transformHttp(true))
                .subscribe(bean -> {
                    showToast("保存成功");
                    // The result is set before finish so the calling screen receives it; on
                    // failure the screen stays open with the edits intact.
                    setResult(886);
                    finish();
                }, e -> showToast(e.getMessage()));
    }
}
