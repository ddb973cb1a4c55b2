/*
 * Shows up to five navigation entries, each drawn as an icon, title and description slot inside a
 * circle menu. request sends a Volley GET with a version header and parses the reply with Gson
 * into FindItems. A non-empty list goes to interData, which fills the slots through addOne; an
 * empty list shows image state 1 and a failure shows state 2 on the loading page, whose retry
 * calls request again. Tapping an icon passes its item to FindGroupItem_.myColick. onCreateView
 * has to run initView before initData, because the request callbacks use loadingPage and
 * circleMenu.
 */
package com.example.lovec.vintners.frament.quotation_system;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bridetia.fragment.BaseFragment;
import com.example.base_library.httprequest.MyVolleyError;
import com.example.base_library.httprequest.SingleVolleyRequestQueue;
import com.example.control_library.loadingView.LoadingPage;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.FindGroupItem_;
import com.example.lovec.vintners.method.FindItem;
import com.example.lovec.vintners.method.FindItemContents;
import com.example.lovec.vintners.method.FindItems;
import com.example.lovec.vintners.view.CircleMenuView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentFindsNew extends BaseFragment implements View.OnClickListener, LoadingPage.OnLoadReapplication {

 private View parent;
 private CircleMenuView circleMenu;
 private LoadingPage loadingPage;
 private FindGroupItem_ transHelper;

 @Nullable
 @Override
 public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
  // Kept as a field because addOne looks up the item slots inside it after the response arrives.
  parent = inflater.inflate(R.layout.fragmentfindsnew, container, false);
  circleMenu = (CircleMenuView) parent.findViewById(R.id.circleMenu);

  initView();
  initData();
  return parent;
 }

 @Override
 public void initView() {
  circleMenu.setAnimalView(parent.findViewById(R.id.tvTitle));
  loadingPage = (LoadingPage) parent.findViewById(R.id.loadingPage);
  loadingPage.setOnLoadReapplication(this);
  transHelper = new FindGroupItem_(getActivity());
 }

 @Override
 public void initData() {
  super.initData();
  request();
 }

 /**
  * Reveals the slot with id layoutId and fills it; the type picks a bundled icon, and jfshop or an
  * unmatched type leaves the layout's own image in place.
  */
 private void addOne(String icon, String title, String desc, int layoutId, FindItemContents bean) {
  View itemParent = parent.findViewById(layoutId);
  itemParent.setVisibility(View.VISIBLE);
  ImageView ivIcon = (ImageView) itemParent.findViewById(R.id.ivIcon);
  TextView tvName = (TextView) itemParent.findViewById(R.id.tvName);
  TextView tvDesc = (TextView) itemParent.findViewById(R.id.tvDesc);

  if (bean.getType().equals("forum")){
   ivIcon.setImageResource(R.drawable.jsyy_tb01);
  }else if (bean.getType().equals("ptsales")){
   ivIcon.setImageResource(R.drawable.jsyy_tb04);
  }else if (bean.getType().equals("market")){
   ivIcon.setImageResource(R.drawable.jsyy_tb02);
  }else if (bean.getType().equals("job")){
   ivIcon.setImageResource(R.drawable.jsyy_tb03);
  }else if (bean.getType().equals("agent")){
   ivIcon.setImageResource(R.drawable.jsyy_tb05);

  }else if (bean.getType().equals("jfshop")){

  }

  tvName.setText(title);
  tvDesc.setText(desc);

  // The item is stored as the view's tag so onClick can get it back without a lookup table.
  ivIcon.setTag(bean);
  ivIcon.setOnClickListener(this);
 }


 @Override
 public void onClick(View v) {
  switch (v.getId()) {
   case R.id.ivIcon:
    FindItemContents s = (FindItemContents) v.getTag();
    // The chosen item and this fragment are passed on, and myColick decides where the tap leads.
    transHelper.myColick(s,this);
    switch (s.getType()) {
     case "forum":
     case "ptsales":
     case "market":
      break;
    }
    break;
   default:
    break;
  }
 }


 @Override
 public void onHiddenChanged(boolean hidden) {
  super.onHiddenChanged(hidden);
  // Plays interAnim only when the fragment becomes hidden while the menu is showing.
  if (hidden && circleMenu.getVisibility() == View.VISIBLE)
   circleMenu.interAnim();
 }

 /***
  * 获取数据
  */
 private void request() {
  // Both the success and the error listener dismiss this dialog.
  showDialog(getString(R.string.loading));
  StringRequest sr = new StringRequest("https://api.example/public/appnav?id=1",
          new Response.Listener<String>() {
           @Override
           public void onResponse(String response) {
            Gson gson = new Gson();
            FindItems items = gson.fromJson(response, FindItems.class);
            // With a null content object neither branch runs, so only the dialog is dismissed and
            // the loading page stays as it was.
            if (items.getContent() != null) {
             if (items.getContent().getContent() != null && items.getContent().getContent().size() > 0) {
              List<FindItemContents> content = items.getContent().getContent();
              interData(content);
             } else {
              // State 1 marks an empty result; the error path uses state 2.
              loadingPage.setLodingImg(1);
              loadingPage.setVisibility(View.VISIBLE);
             }
            }
            dismissDialog();
           }
          },
          new Response.ErrorListener() {
           @Override
           public void onErrorResponse(VolleyError error) {
            MyVolleyError.getVolleyError(getActivity(), error);
            dismissDialog();
            loadingPage.setLodingImg(2);
            loadingPage.setVisibility(View.VISIBLE);
           }
          }) {
   @Override
   public Map<String, String> getHeaders() throws AuthFailureError {
    Map<String, String> map = new HashMap<>();
    map.put("version", "2");
    return map;
   }
  };

  // The shared queue delivers both listeners on the main thread, so they may touch views directly.
  SingleVolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(sr);
 }

 private void interData(List<FindItemContents> datas) {
  loadingPage.setVisibility(View.GONE);
  dismissDialog();
  circleMenu.setVisibility(View.VISIBLE);

  // The count is capped at five slots: seven entries fill item1 to item5, and three entries fill
  // only item1 to item3.
  int max = Math.min(datas.size(), 5);
  for (int i = 0; i < max; i++) {
   FindItemContents tempBean = datas.get(i);
   // Resolves the slot id from its name at run time, for example i = 0 gives item1; a name missing
   // from the layout yields 0.
   int id = getResources().getIdentifier("item" + (i + 1), "id", getActivity().getPackageName());
   addOne(tempBean.icon, tempBean.title, tempBean.detailed, id, tempBean);
  }
 }

 @Override
 public void loadReapplication(RippleView rippleView) {
  request();
 }
}
