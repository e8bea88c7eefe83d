/*
 * Lets the logged-in user pick an organisation unit or sales user from a lazily loaded tree rooted
 * at their own node, then reports the choice on EventBus. init adds the root node from the stored
 * token, then loads one level of children chosen by the user's role type. Tapping a childless node
 * of type "2", "3" or "5" fetches its children, which carry the next type code: areas "2" lead to
 * centers "3", then dealers "5", then sales users "6". Confirm serialises the selected node as
 * JSON, tagged with the eventId from the launching intent, and closes the screen.
 */
package com.example.newenergy.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.event.MessageEvent;
import com.example.newenergy.home.adapter.IdentifySelectAdapater;
import com.example.newenergy.home.bean.CoreBean;
import com.example.newenergy.home.bean.Dealer;
import com.example.newenergy.home.bean.MessageNewInfo;
import com.example.newenergy.home.bean.NodeInfo;
import com.example.newenergy.home.bean.SaleUser;
import com.example.newenergy.home.bean.WarZoneBean;
import com.example.newenergy.retrofitapiservice.ApiService;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;
import com.example.newenergy.utils.ToastUtils;
import com.example.newenergy.utils.tree.Node;
import com.example.newenergy.utils.tree.OnTreeNodeClickListener;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IdentifyIdSelectActivity extends BaseActivity {

    @BindView(R.id.data_rv)
    RecyclerView dataRv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.input_et)
    EditText inputEt;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    private ApiService apiService;
    /**
     * Read from the launching intent and attached to the posted MessageEvent, so the receiver can
     * match the result to its request.
     */
    private String eventId;
    /**
     * Handed to the adapter as its initial node list.
     */
    protected List<Node> mDatas = new ArrayList<>();

    private IdentifySelectAdapater adapater;

    @Override
    public int getLayoutId() {
        return R.layout.activity_identify_select;
    }

    @Override
    protected void init() {
        apiService = RetrofitUtils.Api();
        eventId = getIntent().getStringExtra("eventId");
        // The title uses the same "roleName-userName" label as the root node added below.
        tvTitle.setText(SharedPreferencesUtils.getInstance().getToken(getContext()).getRoleName() + "-" + SharedPreferencesUtils.getInstance().getToken(getContext()).getUserName());
        dataRv.setLayoutManager(new LinearLayoutManager(this));
        adapater = new IdentifySelectAdapater(dataRv, this, mDatas, 1, R.mipmap.ic_arrow_bottom, R.mipmap.ic_arrow_right);
        dataRv.setAdapter(adapater);
        // Root node: id is the user id, parent id is the org id, and type is the role type as a
        // string. Node type codes and role types therefore share one scale, which the confirm
        // handler relies on.
        adapater.addData(new Node(SharedPreferencesUtils.getInstance().getToken(IdentifyIdSelectActivity.this).getUserId(), SharedPreferencesUtils.getInstance().getToken(IdentifyIdSelectActivity.this).getOrgId(), SharedPreferencesUtils.getInstance().getToken(IdentifyIdSelectActivity.this).getRoleName() + "-" + SharedPreferencesUtils.getInstance().getToken(IdentifyIdSelectActivity.this).getUserName(), "" + SharedPreferencesUtils.getInstance().getToken(IdentifyIdSelectActivity.this).getRoleType()));
        adapater.setOnTreeNodeClickListener(new OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                Log.e("eeeeeeeee", node.getId().toString() + "pid=" + node.getpId() + "name=" + node.getName());
                // Children are fetched only while the node has none, so a node loads once; a
                // failed load leaves it empty and the next tap retries. Type "6" sales users and
                // any other type are leaves.
                if (node.getType().equals("2")) {
                    if (node.getChildren() == null || node.getChildren().size() <= 0) {
                        getZoneLis(node.getId().toString());
                    }

                } else if (node.getType().equals("3")) {
                    if (node.getChildren() == null || node.getChildren().size() <= 0) {
                        // Dealers are looked up by the center's name, and the clicked node's id is
                        // passed separately so the new nodes can point back to it.
                        getDealerLis(node.getName(), node.getId().toString());
                    }
                } else if (node.getType().equals("5")) {
                    if (node.getChildren() == null || node.getChildren().size() <= 0) {
                        getSalesLis(node.getId().toString());
                    }
                }
            }
        });
        // load the first level below the user's own node, depending on the role type
        if (SharedPreferencesUtils.getInstance().getToken(this).getRoleType() == 1) {
            // Role type 1 starts from the full area list, 2 loads the centers under its org, 3
            // loads dealers matched by its dealer name, and 4 or 5 load the sales users under its
            // org. Any other role type shows only the root.
            getAreaList();
        } else if (SharedPreferencesUtils.getInstance().getToken(this).getRoleType() == 2) {
            getZoneLis(SharedPreferencesUtils.getInstance().getToken(this).getOrgId());
        } else if (SharedPreferencesUtils.getInstance().getToken(this).getRoleType() == 3) {
            getDealerLis(SharedPreferencesUtils.getInstance().getToken(this).getDealerName(), SharedPreferencesUtils.getInstance().getToken(this).getOrgId());
        } else if (SharedPreferencesUtils.getInstance().getToken(this).getRoleType() == 4 || SharedPreferencesUtils.getInstance().getToken(this).getRoleType() == 5) {
            getSalesLis(SharedPreferencesUtils.getInstance().getToken(this).getOrgId());
        }

    }


    private void getAreaList() {
        RetrofitUtils.Api().getAreaList().compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<List<WarZoneBean>>>() {
                    @Override
                    public void accept(BaseBean<List<WarZoneBean>> listApiResult) throws Exception {
                        for (int i = 0; i < listApiResult.getData().size(); i++) {
                            // Each area becomes a type "2" node whose parent id comes from the
                            // response, so the tree links it to whichever node has that id.
                            adapater.addData(new Node(listApiResult.getData().get(i).getArea().getDeptId(), listApiResult.getData().get(i).getArea().getParentId(), listApiResult.getData().get(i).getArea().getName(), "2"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors are swallowed in all four tree loaders; the tree simply stays without
                    // that level.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    private void getZoneLis(String orgid) {
        RetrofitUtils.Api().getZoneLis(orgid).compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<List<CoreBean>>>() {
                    @Override
                    public void accept(BaseBean<List<CoreBean>> listApiResult) throws Exception {
                        // Nodes are collected first and added to the adapter in a single addData
                        // call.
                        List<Node> nodes = new ArrayList<>();
                        for (int i = 0; i < listApiResult.getData().size(); i++) {
                            nodes.add(new Node(listApiResult.getData().get(i).getCenter().getDeptId(), listApiResult.getData().get(i).getCenter().getParentId(), listApiResult.getData().get(i).getCenter().getName(), "3"));
                        }
                        adapater.addData(nodes);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    private void getDealerLis(String dealer_name, String pid) {
        Log.e("eeeeeeeee", pid + "///////////" + dealer_name);
        RetrofitUtils.Api().getDealerLis(dealer_name).compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<List<Dealer>>>() {
                    @Override
                    public void accept(BaseBean<List<Dealer>> listApiResult) throws Exception {
                        List<Node> nodes = new ArrayList<>();
                        for (int i = 0; i < listApiResult.getData().size(); i++) {
                            // The parent id is the pid argument rather than a value from the
                            // dealer record, which ties every dealer to the clicked node.
                            nodes.add(new Node(listApiResult.getData().get(i).getDealer_id(), pid, listApiResult.getData().get(i).getDealer_name(), "5"));
                        }
                        adapater.addData(nodes);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    private void getSalesLis(String pid) {
        Log.e("eeeeeeeee", pid + "///////////");
        RetrofitUtils.Api().getSalesLis(pid).compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<List<SaleUser>>>() {
                    @Override
                    public void accept(BaseBean<List<SaleUser>> listApiResult) throws Exception {
                        List<Node> nodes = new ArrayList<>();
                        for (int i = 0; i < listApiResult.getData().size(); i++) {
                            // The logged-in user's own entry is skipped, so they never appear
                            // among the sales users below them.
                            if (!listApiResult.getData().get(i).getId().equals(SharedPreferencesUtils.getInstance().getToken(IdentifyIdSelectActivity.this).getUserId())) {
                                // Sales-user nodes take their dealer id from the response as the
                                // parent id.
                                nodes.add(new Node(listApiResult.getData().get(i).getId(), listApiResult.getData().get(i).getDealerId(), listApiResult.getData().get(i).getUsername(), "6"));
                            }
                        }
                        adapater.addData(nodes);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    private void getList() {
        // Every node is removed from the tree before the message list is requested.
        adapater.removeData(adapater.getAllNodes());
        apiService.getMessageNew().compose(transformHttp())
                .subscribe(new Consumer<BaseBean<List<MessageNewInfo>>>() {
                    @Override
                    public void accept(BaseBean<List<MessageNewInfo>> messageNewInfoApiResult) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    private void searchInfo(String infomation) {
        apiService.getMessageNew().compose(transformHttp())
                .subscribe(new Consumer<BaseBean<List<MessageNewInfo>>>() {
                    @Override
                    public void accept(BaseBean<List<MessageNewInfo>> messageNewInfoApiResult) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.confirm_tv, R.id.iv_back, R.id.search_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_tv:
                // With nothing selected, a toast is shown and the screen stays open.
                if (adapater.getSelectNode() == null) {
                    ToastUtils.showToast(this, "请选择要查看的机构");
                    return;
                }
                // The flag is true when the selected node's type differs from the user's role
                // type. For example, a role-1 user picking a type "3" center sends true, while
                // picking their own root node, whose type is "1", sends false.
                if (!adapater.getSelectNode().getType().equals("" + SharedPreferencesUtils.getInstance().getToken(this).getRoleType())) {
                    // The payload is a Gson-serialised NodeInfo string, not the node object,
                    // paired with eventId.
                    EventBus.getDefault().post(new MessageEvent(new Gson().toJson(new NodeInfo(adapater.getSelectNode().getId().toString(), adapater.getSelectNode().getName(), adapater.getSelectNode().getType(), true)), eventId));
                } else {
                    EventBus.getDefault().post(new MessageEvent(new Gson().toJson(new NodeInfo(adapater.getSelectNode().getId().toString(), adapater.getSelectNode().getName(), adapater.getSelectNode().getType(), false)), eventId));
                }
                // Finishing right after posting returns the user to the screen that started the
                // selection.
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.search_iv:
                // Empty input shows a prompt toast instead of starting a search.
                if (!inputEt.getText().toString().equals("")) {
                    searchInfo(inputEt.getText().toString());
                } else {
                    ToastUtils.showToast(this, "请输入姓名或手机号");
                }
                break;
        }
    }
}
