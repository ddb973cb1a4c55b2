package com.example.lovec.vintners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.base_library.authority.authent.GetAuthenticationResult;
import com.example.lovec.vintners.ui.BootPageActivity_;
import com.example.lovec.vintners.ui.MainActivity_;
import com.example.lovec.vintners.ui.product.QiuZHiGuideView;
import com.solnevan.ui.RecruitActivity_;
import com.example.lovec.vintners.ui.product.ProductActivity;
import com.example.lovec.vintners.ui.product.ProductAgentActivity;
import com.example.lovec.vintners.ui.product.ProductDetailActivity;
import com.example.lovec.vintners.ui.product.ProductGuideView;
import com.example.lovec.vintners.ui.product.SearchProductActivity;
import com.example.lovec.vintners.entity.products.Product;
import com.example.lovec.vintners.ui.quotation_system.ActivityCredit_;
import com.example.lovec.vintners.ui.quotation_system.ActivityQuotationSystemAuthentication_;
import com.example.lovec.vintners.ui.quotation_system.PriceModelActivity_;
import com.example.testsupport.Backend;
import com.example.testsupport.Screens;
import com.example.testsupport.SignIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.example.testsupport.Screens.idle;
import static org.robolectric.Shadows.shadowOf;

/** The discover hub and its services: market entry, points mall, wine products, favourites, agency. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    static final String USER = "{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":[]}";
    static final String AUTH = "https://offer.wineapp.example/api/sd/auth";
    static final String API = "https://api.sample-corp.example";
    static final String CATEGORIES = "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":["
            + "{\"id\":1,\"title\":\"白酒\",\"whereabouts\":\"https://m.wine.example/products?type=1\",\"sort\":1,\"status\":1},"
            + "{\"id\":2,\"title\":\"葡萄酒\",\"whereabouts\":\"https://m.wine.example/products?type=2\",\"sort\":2,\"status\":1}]}}";
    static final String PRODUCT = "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"tid\":\"5\",\"fid\":\"3\",\"type\":\"1\","
            + "\"product_pname\":\"窖藏五年\",\"product_price_min\":\"88\",\"product_price_max\":\"128\",\"favid\":\"\",\"message\":\"<p>五年窖藏</p>\"}}";

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void fresh() {
        SignIn.forget();
        GetAuthenticationResult.getInstance().setAuthenticationResult(null);
        RuntimeEnvironment.getApplication().getSharedPreferences("conf_product", 0).edit().clear().commit();
    }

    /** The discover tab opens the wholesale market for a verified merchant, the verification otherwise. */
    @Test
    public void discoverTabOpensTheMarketForAVerifiedMerchant() {
        SignIn.as(backend, USER, null);
        backend.answer("GET", AUTH, "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"uid\":7,\"status\":1,\"companyName\":\"酒商甲\"}}");

        Activity home = discoverTab();
        home.findViewById(R.id.fragmentfin_QuotationTransaction).performClick();
        idle(home, 500);

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PriceModelActivity_.class.getName(), next.getComponent().getClassName());
        DiscoverTest.assertToken(backend.request("GET", AUTH));
    }

    /** An unverified merchant (status 0) is sent to the verification screen with that status. */
    @Test
    public void unverifiedMerchantIsSentToTheVerification() {
        SignIn.as(backend, USER, null);
        backend.answer("GET", AUTH, "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"uid\":7,\"status\":0}}");

        Activity home = discoverTab();
        home.findViewById(R.id.fragmentfin_QuotationTransaction).performClick();
        idle(home, 500);

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityQuotationSystemAuthentication_.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("status", -1));
    }

    /** The points mall opens the shop page with the user's bearer token. */
    @Test
    public void pointsMallOpensTheShopWithTheToken() {
        SignIn.as(backend, USER, null);
        Activity home = discoverTab();
        home.findViewById(R.id.fragmentfin_IntegralMall).performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityCredit_.class.getName(), next.getComponent().getClassName());
        Activity mall = Robolectric.buildActivity(ActivityCredit_.class, next).setup().get();
        WebView page = mall.findViewById(R.id.webview);
        assertEquals("https://api.vendor.example/point/shop", shadowOf(page).getLastLoadedUrl());
        assertEquals("bearer " + SignIn.ACCESS_TOKEN, shadowOf(page).getLastAdditionalHttpHeaders().get("Authorization"));
        idle(mall, 100);
        View swipe = mall.findViewById(R.id.swipe_container);
        assertEquals("the page is pulled to refresh", swipe, page.getParent());
        // Robolectric's WebView keeps no frame of its own: the refresh layout it fills has the room
        Screens.assertRoom(swipe, Screens.withText(mall.getWindow().getDecorView(), "返回"));
    }

    /** Product agency shows the guide once, then the categories; a product link opens its detail. */
    @Test
    public void productsAreBrowsedByCategoryAndOpened() {
        backend.answer("GET", "https://api.example/public/appnav?id=2", CATEGORIES);
        backend.answer("GET", API + "/api/product/productdetail", PRODUCT);
        backend.answer("GET", API + "/api/product/recommendyouproduct", "{\"errCode\":0,\"msg\":\"OK\",\"content\":[]}");

        Activity home = discoverTab();
        home.findViewById(R.id.fragmentfin_ProductAgent).performClick();
        assertEquals(ProductGuideView.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.fragmentfin_ProductAgent).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), next.getComponent().getClassName());

        Activity products = Robolectric.buildActivity(ProductActivity.class, next).setup().get();
        idle(products, 800);
        TabLayout categories = products.findViewById(R.id.tab_layout_title);
        assertEquals(2, categories.getTabCount());
        assertEquals("白酒", categories.getTabAt(0).getText().toString());
        assertEquals("葡萄酒", categories.getTabAt(1).getText().toString());
        WebView list = products.findViewById(R.id.products_webview);
        assertEquals("https://m.wine.example/products?type=1", shadowOf(list).getLastLoadedUrl());
        Screens.assertRoom(products.findViewById(R.id.forumSearch), products.findViewById(R.id.newPager), categories);

        shadowOf(list).getWebViewClient().shouldOverrideUrlLoading(list, "https://m.wine.example/product?id=5&type=1");
        Intent open = shadowOf(products).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), open.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(ProductDetailActivity.class, open).setup().get();
        idle(detail, 1500);
        assertEquals("窖藏五年", ((TextView) detail.findViewById(R.id.title_name)).getText().toString());
        assertEquals("¥ 88~128", ((TextView) detail.findViewById(R.id.jiage)).getText().toString());
        assertTrue(backend.request("GET", API + "/api/product/productdetail").url.endsWith("?type=1&tid=5"));

        // a guest's favourite tap asks to sign in and sends nothing
        Screens.assertRoom(detail.findViewById(R.id.detailedproduct_fenxiang));
        Screens.touch(detail.findViewById(R.id.detailedproduct_fenxiang));
        idle(detail, 300);
        assertEquals("请先登录后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests().toString(), backend.requests().stream().noneMatch(r -> r.url.contains("/api/product/productfav")));

        // the back button closes the detail
        Screens.assertRoom(detail.findViewById(R.id.mBack));
        Screens.touch(detail.findViewById(R.id.mBack));
        assertTrue(detail.isFinishing());

        // the "mine" tab's customer-service call asks for the call permission first, and dials once it is granted
        String call = android.Manifest.permission.CALL_PHONE;
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(call);
        Screens.touch(products.findViewById(R.id.mainactivityMine));
        idle(products, 300);
        Screens.touch(products.findViewById(R.id.callService));
        Screens.withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals(call, shadowOf(products).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(call);
        Screens.touch(products.findViewById(R.id.callService));
        Screens.withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("tel:5550123", shadowOf(products).getNextStartedActivity().getDataString());
    }

    /** The products tab's search icon opens the search; a product row opens its detail, the list loads page 1 next, and an empty answer shows no row. */
    @Test
    public void productSearchShowsItsResultsAndOpensOne() {
        String search = API + "/api/product/productsearch";
        backend.answer("GET", "https://api.example/public/appnav?id=2", CATEGORIES);
        backend.answer("GET", search, "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":[],\"last_page\":0}}");
        backend.answer("GET", search + "?keyword=%E5%BC%A0%E8%A3%95&page=0", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"last_page\":1,\"content\":["
                + "{\"tid\":\"5\",\"type\":\"1\",\"product_pname\":\"张裕干红\",\"product_factory_name\":\"烟台酒厂\"},"
                + "{\"tid\":\"6\",\"type\":\"2\",\"product_pname\":\"张裕解百纳\",\"product_factory_name\":\"蓬莱酒庄\"}]}}");
        Activity products = Robolectric.buildActivity(ProductActivity.class).setup().get();
        idle(products, 500);
        products.findViewById(R.id.forumSearch).performClick();
        Intent open = shadowOf(products).getNextStartedActivity();
        assertEquals(SearchProductActivity.class.getName(), open.getComponent().getClassName());
        Activity searching = Robolectric.buildActivity(SearchProductActivity.class, open).setup().get();
        EditText field = searching.findViewById(R.id.searchEditText);
        View list = searching.findViewById(R.id.recycler_view);

        field.setText("张裕");
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        answered(searching, search + "?keyword=%E5%BC%A0%E8%A3%95&page=0");
        assertEquals("搜索产品", field.getHint().toString());
        Screens.assertRoom(field, searching.findViewById(R.id.icon_delete), Screens.withText(searching.getWindow().getDecorView(), "取消"));
        assertEquals("张裕干红\n烟台酒厂\n张裕解百纳\n蓬莱酒庄\n", Screens.texts(list));
        View second = (View) Screens.withText(list, "张裕解百纳").getParent();
        Screens.assertRoom(second);
        second.performClick();
        Intent detail = shadowOf(searching).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("6", ((Product) detail.getSerializableExtra(ProductDetailActivity.PRODUCT_DATA)).getTid());
        assertEquals("2", detail.getStringExtra(ProductDetailActivity.CURRENT_TYPE_DATA));

        backend.answer("GET", search + "?keyword=%E5%BC%A0%E8%A3%95&page=1", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"last_page\":3,\"content\":["
                + "{\"tid\":\"7\",\"type\":\"1\",\"product_pname\":\"张裕冰酒\",\"product_factory_name\":\"烟台酒厂\"}]}}");
        ResumeTest.pullUp(searching, list);
        answered(searching, search + "?keyword=%E5%BC%A0%E8%A3%95&page=1");
        assertTrue(Screens.texts(list), Screens.texts(list).contains("张裕冰酒"));
        ResumeTest.pullUp(searching, list);
        answered(searching, search + "?keyword=%E5%BC%A0%E8%A3%95&page=2");

        field.setText("干邑");
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        answered(searching, search + "?keyword=%E5%B9%B2%E9%82%91&page=0");
        assertEquals("", Screens.texts(list));
    }

    /** Lets the screen run until the backend got a GET of url (10 s at most) and its answer has landed. */
    private void answered(Activity screen, String url) {
        for (int i = 0; i < 100 && backend.requests().stream().noneMatch(r -> r.url.equals(url)); i++) {
            idle(screen, 100);
        }
        idle(screen, 300);
        backend.request("GET", url);
    }

    /** The job service shows the recruiting guide first; its agreement opens, and entering opens recruiting. */
    @Test
    public void recruitingGuideLeadsToRecruiting() {
        SignIn.as(backend, USER, null);
        Activity home = discoverTab();
        home.findViewById(R.id.fragmentfin_JobWanted).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(QiuZHiGuideView.class.getName(), next.getComponent().getClassName());
        agreementThenRecruiting(Robolectric.buildActivity(QiuZHiGuideView.class, next).setup().get(), "协议");
    }

    /** The discover hub's job entry shows its guide with the recruiting agreement on the last page; entering opens recruiting. */
    @Test
    public void bootPageShowsTheAgreementAndEntersRecruiting() {
        SignIn.as(backend, USER, null);
        // FindGroupItem opens it so for the job entry on the first visit
        Intent open = BootPageActivity_.intent(RuntimeEnvironment.getApplication()).agreement("一、总则").type(1)
                .bootimage(new java.util.ArrayList<>(java.util.Arrays.asList("http://img.example/job1.png"))).get();
        agreementThenRecruiting(Robolectric.buildActivity(BootPageActivity_.class, open).setup().get(), "一、总则");
    }

    /** On a recruiting guide, the agreement control shows the agreement and entering opens recruiting. */
    private static void agreementThenRecruiting(Activity guide, String agreement) {
        idle(guide, 300);
        Screens.assertRoom(guide.findViewById(R.id.experience), guide.findViewById(R.id.xieyi));
        guide.findViewById(R.id.xieyi).performClick();
        assertEquals(agreement, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.agreement_content)).getText().toString());
        guide.findViewById(R.id.experience).performClick();
        assertEquals(RecruitActivity_.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    /** A product is favourited on its detail screen and then listed under my favourites. */
    @Test
    public void productIsFavouritedAndListedInMyFavourites() {
        SignIn.as(backend, USER, null);
        backend.answer("GET", API + "/api/product/productdetail", PRODUCT);
        backend.answer("GET", API + "/api/product/recommendyouproduct", "{\"errCode\":0,\"msg\":\"OK\",\"content\":[]}");
        backend.answer("POST", "https://api.winetrade.example/api/product/productfav", "{\"errCode\":0,\"msg\":\"收藏成功\",\"content\":{\"id\":\"21\"}}");
        backend.answer("POST", "https://api.shop.example/api/product/productbyfav", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":["
                + "{\"tid\":\"5\",\"type\":\"1\",\"favid\":\"21\",\"product_pname\":\"窖藏五年\",\"price_min\":\"88\",\"price_max\":\"128\",\"product_factory_name\":\"一号酒厂\"}]}}");
        backend.answer("GET", "https://api.example/public/appnav?id=2", CATEGORIES);

        Activity detail = productDetail();
        detail.findViewById(R.id.detailedproduct_fenxiang).performClick();
        idle(detail, 1500);
        assertTrue(backend.request("POST", "https://api.winetrade.example/api/product/productfav").url.endsWith("?tid=5&fid=3&type=1"));
        DiscoverTest.assertToken(backend.request("POST", "https://api.winetrade.example/api/product/productfav"));
        assertEquals("取消收藏", ((TextView) detail.findViewById(R.id.fenxiang_txt)).getText().toString());

        Activity products = Robolectric.buildActivity(ProductActivity.class).setup().get();
        products.findViewById(R.id.mainactivityCollection).performClick();
        idle(products, 500);
        String shown = listTexts(products.findViewById(R.id.list));
        assertTrue(shown, shown.contains("窖藏五年") && shown.contains("一号酒厂"));
        DiscoverTest.assertToken(backend.request("POST", "https://api.shop.example/api/product/productbyfav"));
    }

    /** The agent application is refused without a contact, then sent with the picked area and funds. */
    @Test
    public void agentApplicationNeedsAContactAndIsSent() {
        SignIn.as(backend, USER, null);
        backend.answer("GET", API + "/api/product/productdetail", PRODUCT);
        backend.answer("GET", API + "/api/product/recommendyouproduct", "{\"errCode\":0,\"msg\":\"OK\",\"content\":[]}");
        backend.answer("GET", API + "/api/product/productselectvalue", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{"
                + "\"agentarea\":[{\"id\":\"31\",\"value\":\"上海\"}],"
                + "\"agentcapital\":[{\"id\":\"c1\",\"value\":\"10万以下\"},{\"id\":\"c2\",\"value\":\"10-50万\"}],"
                + "\"agentchannel\":[{\"id\":\"h1\",\"value\":\"商超\"},{\"id\":\"h2\",\"value\":\"餐饮\"},{\"id\":\"h3\",\"value\":\"团购\"}]}}");
        backend.answer("POST", API + "/api/product/productagent", "{\"errCode\":0,\"msg\":\"发布成功\"}");

        Activity detail = productDetail();
        detail.findViewById(R.id.detailedproduct_Agent).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProductAgentActivity.class.getName(), open.getComponent().getClassName());
        Activity agent = Robolectric.buildActivity(ProductAgentActivity.class, open).setup().get();
        idle(agent, 500);
        assertEquals("窖藏五年", ((TextView) agent.findViewById(R.id.title_name)).getText().toString());
        assertEquals("餐饮", ((TextView) agent.findViewById(R.id.radio2)).getText().toString());
        Screens.assertRoom(agent.findViewById(R.id.detailedproduct_Agent_text), agent.findViewById(R.id.select_agent_eara),
                agent.findViewById(R.id.contactPeople), agent.findViewById(R.id.contactPhone), agent.findViewById(R.id.funds));
        ((ViewGroup) agent.findViewById(R.id.view_container)).getChildAt(0).scrollTo(0, 10000); // the form scrolls down to its channels
        idle(agent, 10);
        Screens.assertRoom(agent.findViewById(R.id.peopleNumber), agent.findViewById(R.id.radio2), agent.findViewById(R.id.detailedproduct_Agent_text));

        agent.findViewById(R.id.detailedproduct_Agent).performClick();
        assertEquals("联系人必填", ShadowToast.getTextOfLatestToast());

        ((EditText) agent.findViewById(R.id.contactPeople)).setText("王五");
        ((EditText) agent.findViewById(R.id.contactPhone)).setText("13900000000");
        agent.findViewById(R.id.select_agent_eara).performClick();
        Intent pick = shadowOf(agent).getNextStartedActivity();
        shadowOf(agent).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data1", "31").putExtra("data2", "上海"));
        assertEquals("上海", ((TextView) agent.findViewById(R.id.select_agent_eara)).getText().toString());
        agent.findViewById(R.id.funds).performClick();
        RecyclerView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycleView);
        assertEquals(3, choices.getAdapter().getItemCount());
        RecyclerView.ViewHolder choice = choices.getAdapter().createViewHolder(choices, choices.getAdapter().getItemViewType(2));
        choices.getAdapter().bindViewHolder(choice, 2);
        clickText(choice.itemView, "10-50万");
        assertEquals("10-50万", ((TextView) agent.findViewById(R.id.funds)).getText().toString());
        agent.findViewById(R.id.radio2).performClick();
        agent.findViewById(R.id.detailedproduct_Agent).performClick();
        idle(agent, 500);

        Backend.Request sent = backend.request("POST", API + "/api/product/productagent");
        String body = sent.bodyText();
        assertTrue(body, body.contains("\"agent_contact\":\"王五\"") && body.contains("\"agent_area\":\"31\"")
                && body.contains("\"agent_capital\":\"c2\"") && body.contains("\"agent_channel\":\"h2\"") && body.contains("\"tid\":\"5\""));
        DiscoverTest.assertToken(sent);
        assertEquals("提交代理数据成功", ShadowToast.getTextOfLatestToast());
        assertTrue(agent.isFinishing());
    }

    /** The detail screen of product 5 as a product link opens it. */
    Activity productDetail() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .setData(Uri.parse("https://m.wine.example/product?id=5&type=1"));
        Activity detail = Robolectric.buildActivity(ProductDetailActivity.class, open).setup().get();
        idle(detail, 500);
        return detail;
    }

    /** Lays out root and taps the clickable view holding the TextView with this text. */
    static void clickText(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        View found = find(root, text);
        assertTrue("no " + text + " in " + Screens.texts(root), found != null);
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the rows of every list under root (adapter rows, bound anew). */
    static String listTexts(View root) {
        StringBuilder all = new StringBuilder();
        if (root instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) root;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                all.append(Screens.texts(list.getAdapter().getView(i, null, list)));
            }
        } else if (root instanceof RecyclerView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 4000);
            all.append(Screens.texts(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.append(listTexts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The request carries the signed-in user's token (the Spring clients write "Bearer", Volley "bearer"). */
    static void assertToken(Backend.Request request) {
        assertTrue(request.url + " " + request.header("Authorization"), ("bearer " + SignIn.ACCESS_TOKEN).equalsIgnoreCase(request.header("Authorization")));
    }

    static Activity discoverTab() {
        Activity home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        ViewGroup tabBar = home.findViewById(R.id.main_tabs);
        tabBar.getChildAt(2).performClick();
        idle(home, 200);
        return home;
    }

}
