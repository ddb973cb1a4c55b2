package com.example.lovec.vintners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.base_library.authority.authent.GetAuthenticationResult;
import com.example.lovec.vintners.ui.ActivityAskInfo_;
import com.example.lovec.vintners.ui.quotation_system.ActivityEnterTheShop_;
import com.example.lovec.vintners.ui.quotation_system.ActivityMyQuotations_;
import com.example.lovec.vintners.ui.quotation_system.ActivityProductQuotations_;
import com.example.lovec.vintners.ui.quotation_system.ActivityQuotationSystemAuthentication_;
import com.example.lovec.vintners.ui.quotation_system.AddConsulateActivity_;
import com.example.lovec.vintners.ui.quotation_system.AddressActivity_;
import com.example.lovec.vintners.ui.quotation_system.CommentHistoryActivity_;
import com.example.lovec.vintners.ui.quotation_system.NewAddressActivity_;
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
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.example.testsupport.Screens.idle;
import static org.robolectric.Shadows.shadowOf;

/** The wholesale price market, entered as the discover hub enters it for a verified merchant. */
@RunWith(RobolectricTestRunner.class)
public class PriceMarketTest {

    static final String USER = "{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":[]}";
    static final String OFFER = "https://offer.wineapp.example";
    static final String BAIDU = "http://api.map.baidu.com/geosearch/v3/local";
    static final String OK_EMPTY_PAGE = "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":[],\"totalPages\":0,\"number\":0}}";
    static final String INQUIRY = "{\"id\":41,\"tips\":\"5\",\"unit\":\"箱\",\"note\":\"优先信誉\",\"price\":80.0,\"recordCount\":2,\"status\":2,\"publish\":true,"
            + "\"createTime\":\"2026-12-16 10:00:00\",\"product\":{\"id\":9,\"productName\":\"窖藏五年\",\"status\":1,\"number\":6,\"inqCount\":2,\"minQuPrice\":80.0,"
            + "\"type\":{\"id\":1,\"name\":\"白酒\"}},\"address\":{\"id\":3,\"city\":\"上海\",\"district\":\"浦东\"}}";
    static final String QUOTES = "{\"status\":0,\"total\":2,\"size\":2,\"contents\":["
            + "{\"uid\":8,\"pid\":9,\"record_id\":41,\"shop_id\":8,\"title\":\"窖藏五年\",\"shop_name\":\"老周酒行\",\"phone\":\"13911112222\",\"price\":80.0,\"number\":6,\"star\":4.5,\"distance\":1200,\"call_times\":3,\"create_time\":1765850000,\"location\":[31.2,121.5]},"
            + "{\"uid\":9,\"pid\":9,\"record_id\":41,\"shop_id\":9,\"title\":\"窖藏五年\",\"shop_name\":\"新世纪酒业\",\"phone\":\"13933334444\",\"price\":85.0,\"number\":6,\"star\":4.0,\"distance\":2500,\"call_times\":1,\"create_time\":1765850100,\"location\":[31.1,121.4]}]}";

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void fresh() {
        SignIn.forget();
        com.baidu.location.LocationClient.setStandInFix(null);
        GetAuthenticationResult.getInstance().setAuthenticationResult(null);
    }

    /** An unverified merchant gets a code, uploads the ID card and licence and sends the verification. */
    @Test
    public void merchantSendsTheVerification() throws Exception {
        SignIn.as(backend, USER, null);
        backend.answer("GET", OFFER + "/api/captcha/register-sd-auth", "{\"errCode\":0,\"msg\":\"OK\",\"content\":\"\"}");
        backend.answer("POST", OFFER + "/api/upload/idcard", "{\"errCode\":0,\"msg\":\"OK\",\"content\":\"https://img.example/id.jpg\"}");
        backend.answer("POST", OFFER + "/api/upload/license", "{\"errCode\":0,\"msg\":\"OK\",\"content\":\"https://img.example/lic.jpg\"}");
        backend.answer("POST", OFFER + "/api/sd/auth", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"uid\":7,\"status\":0,\"companyName\":\"酒商甲\"}}");

        Intent open = ActivityQuotationSystemAuthentication_.intent(RuntimeEnvironment.getApplication()).status(3).get();
        Activity auth = Robolectric.buildActivity(ActivityQuotationSystemAuthentication_.class, open).setup().get();
        assertEquals("进入报价交易需先完成商家认证。", ((TextView) auth.findViewById(R.id.auth_status)).getText().toString());
        idle(auth, 100);
        View screen = auth.getWindow().getDecorView();
        assertEquals("公司名称", ((EditText) auth.findViewById(R.id.auth_company)).getHint().toString());
        Screens.assertRoom(auth.findViewById(R.id.auth_company), auth.findViewById(R.id.auth_code), auth.findViewById(R.id.auth_id_card),
                auth.findViewById(R.id.auth_license), Screens.withText(screen, "获取验证码"), Screens.withText(screen, "提交"), Screens.withText(screen, "返回"),
                Screens.withText(screen, "上传身份证"), Screens.withText(screen, "上传营业执照"));
        ((EditText) auth.findViewById(R.id.auth_company)).setText("酒商甲");
        ((EditText) auth.findViewById(R.id.auth_name)).setText("王五");
        ((EditText) auth.findViewById(R.id.auth_phone)).setText("13900000000");
        auth.findViewById(R.id.auth_get_code).performClick();
        idle(auth, 500);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.request("GET", OFFER + "/api/captcha/register-sd-auth").url.endsWith("phone=13900000000"));
        ((EditText) auth.findViewById(R.id.auth_code)).setText("1234");

        auth.findViewById(R.id.auth_submit).performClick();
        assertEquals("请上传身份证与营业执照", ShadowToast.getTextOfLatestToast());
        int picked = 0;
        for (int id : new int[]{R.id.auth_id_card, R.id.auth_license}) {
            java.io.File photo = java.io.File.createTempFile("photo", ".jpg");
            java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
            android.net.Uri uri = android.net.Uri.parse("content://com.example.testphotos/images/" + (++picked));
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(uri, new PathCursor(photo.getPath()));
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new java.io.ByteArrayInputStream(new byte[]{1, 2, 3}));
            auth.findViewById(id).performClick();
            Intent pick = shadowOf(auth).getNextStartedActivity();
            shadowOf(auth).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
            idle(auth, 500);
        }
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), backend.requests().stream().anyMatch(r -> r.url.equals(OFFER + "/api/upload/idcard")));
        DiscoverTest.assertToken(backend.request("POST", OFFER + "/api/upload/idcard"));
        auth.findViewById(R.id.auth_submit).performClick();
        idle(auth, 500);

        String sent = backend.request("POST", OFFER + "/api/sd/auth").bodyText();
        assertTrue(sent, sent.contains("\"companyName\":\"酒商甲\"") && sent.contains("\"captcha\":\"1234\"")
                && sent.contains("https://img.example/id.jpg") && sent.contains("https://img.example/lic.jpg"));
        assertEquals("资料已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals("您的认证资料正在审核中，请耐心等待。", ((TextView) auth.findViewById(R.id.auth_status)).getText().toString());
        assertFalse("under review only the state shows", auth.findViewById(R.id.auth_company).isShown());
    }

    /** The quote square lists sellers' quotes near me; a quote opens the box that leads to all quotes of that wine. */
    @Test
    public void quoteSquareLeadsToAProductsQuotes() {
        market();
        backend.answer("GET", BAIDU, QUOTES.replace("\"record_id\":41,", "\"geotable_id\":150961,\"city\":\"上海\",\"tips\":\"10\",")
                .replace("[31.2,121.5]", "[31.21,121.5]")); // [lat, lng], 1.1 km north of here()
        here();
        java.util.Map<String, Object> located = new java.util.HashMap<>(); // the app has located here() earlier
        located.put("latitude", "31.2");
        located.put("lontitude", "121.5");
        com.example.data_library.MyLocation.getInstance().setMapLocation(located);

        Activity market = openMarket();
        market.findViewById(R.id.price_square_quote).performClick();
        idle(market, 800);
        View list = market.findViewById(R.id.quteprice_recyclerView);
        View head = market.findViewById(R.id.head);
        Screens.assertRoom(Screens.withText(list, "老周酒行"), Screens.withText(head, "搜索产品"), Screens.withText(head, "选择产品"),
                Screens.withText(head, "价格排序"), Screens.withText(head, "选择地区"), Screens.withText(head, "选择标签"));
        String shown = DiscoverTest.listTexts(list);
        assertTrue(shown, shown.contains("老周酒行") && shown.contains("新世纪酒业"));
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.url.startsWith(BAIDU) && r.url.contains("geotable_id=150961")));

        DiscoverTest.clickText(list, "老周酒行");
        android.app.Dialog box = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("[1.1km]", ((TextView) box.findViewById(R.id.item_qute_distance)).getText().toString());
        box.findViewById(R.id.item_qute_price).performClick();
        Intent open = shadowOf(market).getNextStartedActivity();
        assertEquals(ActivityProductQuotations_.class.getName(), open.getComponent().getClassName());
        Activity quotes = Robolectric.buildActivity(ActivityProductQuotations_.class, open).setup().get();
        idle(quotes, 800);
        String all = DiscoverTest.listTexts(quotes.findViewById(R.id.product_quotations_list));
        assertTrue(all, all.contains("老周酒行") && all.contains("新世纪酒业"));
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.url.contains("pid:9")));
    }

    /** The quote square's product filter picks a type, a class and a wine; the square then asks for that wine. */
    @Test
    public void quoteSquareIsFilteredByAWine() throws Exception {
        market();
        backend.answer("GET", BAIDU, QUOTES);
        backend.answer("GET", OFFER + "/api/sd/class-products", "{\"errCode\":0,\"msg\":\"OK\",\"content\":[{\"id\":1,\"name\":\"白酒\"},{\"id\":2,\"name\":\"葡萄酒\"}]}");
        backend.answer("GET", OFFER + "/api/sd/class-products?pid=1", "{\"errCode\":0,\"msg\":\"OK\",\"content\":[{\"id\":11,\"pid\":1,\"name\":\"酱香\"},{\"id\":12,\"pid\":1,\"name\":\"浓香\"}]}");
        backend.answer("GET", OFFER + "/api/sd/products", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":[{\"id\":9,\"productName\":\"窖藏五年\"},{\"id\":10,\"productName\":\"陈酿十年\"}]}}");
        here();

        Activity market = openMarket();
        market.findViewById(R.id.price_square_quote).performClick();
        idle(market, 500);
        View head = market.findViewById(R.id.head);
        Screens.withText(head, "选择产品").performClick();
        Intent open = shadowOf(market).getNextStartedActivity();
        assertEquals(com.example.lovec.vintners.ui.quotation_system.ActivityConditionScreening_.class.getName(), open.getComponent().getClassName());
        Activity filter = Robolectric.buildActivity(com.example.lovec.vintners.ui.quotation_system.ActivityConditionScreening_.class, open).setup().get();
        idle(filter, 500);
        View types = filter.findViewById(R.id.conditionscreeningProductType);
        Screens.assertRoom(Screens.withText(types, "白酒"), Screens.withText(types, "葡萄酒"));
        DiscoverTest.clickText(types, "白酒");
        idle(filter, 500);
        View classes = filter.findViewById(R.id.conditionscreeningProductClass);
        Screens.assertRoom(Screens.withText(classes, "酱香"), Screens.withText(classes, "浓香"));
        DiscoverTest.clickText(classes, "酱香");
        idle(filter, 500);
        assertTrue(backend.request("GET", OFFER + "/api/sd/products").url.contains("typeId=11"));
        View wines = filter.findViewById(R.id.conditionscreeningProductName);
        Screens.assertRoom(Screens.withText(wines, "窖藏五年"), Screens.withText(wines, "陈酿十年"));
        DiscoverTest.clickText(wines, "窖藏五年");
        filter.findViewById(R.id.conditionscreeningOk).performClick();
        assertTrue(filter.isFinishing());

        Screens.withText(head, "价格排序").performClick();
        idle(market, 500);
        String asked = backend.request("GET", BAIDU).url;
        assertTrue(asked, asked.contains("q=" + java.net.URLEncoder.encode("窖藏五年", "UTF-8")) && asked.contains("sortby=price:1"));
    }

    /** From my (empty) inquiries, publish an inquiry for a followed wine; an empty quantity is refused once. */
    @Test
    public void inquiryIsPublishedAndNeedsAQuantity() {
        market();
        backend.answer("GET", OFFER + "/api/sd/inq-record", OK_EMPTY_PAGE);
        backend.answer("GET", OFFER + "/api/sd/inq-record/left-times", "{\"errCode\":0,\"msg\":\"OK\",\"content\":3}");
        backend.answer("GET", OFFER + "/api/sd/favorite", "{\"errCode\":0,\"msg\":\"OK\",\"content\":["
                + "{\"id\":1,\"product\":{\"id\":9,\"productName\":\"窖藏五年\"}},{\"id\":2,\"product\":{\"id\":10,\"productName\":\"干红\"}}]}");
        backend.answer("POST", OFFER + "/api/sd/inq-record", "{\"errCode\":0,\"msg\":\"OK\",\"content\":" + INQUIRY + "}");

        Activity market = openMarket();
        market.findViewById(R.id.price_model_tab_inquiry).performClick();
        idle(market, 500);
        market.findViewById(R.id.empty_add).performClick();
        Intent add = shadowOf(market).getNextStartedActivity();
        assertEquals(AddConsulateActivity_.class.getName(), add.getComponent().getClassName());

        Activity form = Robolectric.buildActivity(AddConsulateActivity_.class, add).setup().get();
        idle(form, 500);
        assertEquals("您当天还有3次询价机会", ((TextView) form.findViewById(R.id.tv_consulate_count)).getText().toString());
        DiscoverTest.assertToken(backend.request("GET", OFFER + "/api/sd/inq-record/left-times"));
        Screens.assertRoom(form.findViewById(R.id.tv_consulate_count), form.findViewById(R.id.submit));
        ListView wines = form.findViewById(R.id.wineLv);
        assertEquals(2, wines.getAdapter().getCount());
        wines.performItemClick(wines.getAdapter().getView(0, null, wines), 0, 0);
        assertEquals("窖藏五年", ((TextView) form.findViewById(R.id.product_name)).getText().toString());

        form.findViewById(R.id.submit).performClick();
        assertEquals("请输入询价数量", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests().stream().noneMatch(r -> r.url.startsWith(OFFER + "/api/sd/inq-record") && r.method.equals("POST")));

        ((EditText) form.findViewById(R.id.record_tips)).setText("5");
        form.findViewById(R.id.submit).performClick();
        idle(form, 500);
        Backend.Request sent = backend.request("POST", OFFER + "/api/sd/inq-record");
        assertTrue(sent.bodyText(), sent.bodyText().contains("\"productId\":9") && sent.bodyText().contains("\"tips\":\"5\""));
        DiscoverTest.assertToken(sent);
        assertEquals("询价已发布", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    /** My inquiries are listed with their product and delivery place; an inquiry opens with what was asked. */
    @Test
    public void myInquiriesAreListedAndOpened() {
        market();
        backend.answer("GET", OFFER + "/api/sd/inq-record", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":[" + INQUIRY + "],\"totalPages\":1,\"number\":0}}");
        backend.answer("GET", BAIDU, QUOTES);

        Activity market = openMarket();
        market.findViewById(R.id.price_model_tab_inquiry).performClick();
        idle(market, 800);
        ListView rows = market.findViewById(R.id.swipe_target);
        View row = rows.getChildAt(0);
        Screens.assertRoom(row, Screens.withText(row.findViewById(R.id.item_update), "撤销"),
                Screens.withText(row.findViewById(R.id.view_id_down_ll), "删除"), row.findViewById(R.id.view_call_phone));
        String shown = DiscoverTest.listTexts(rows);
        assertTrue(shown, shown.contains("窖藏五年") && shown.contains("上海 浦东"));
        assertTrue(backend.request("GET", OFFER + "/api/sd/inq-record").url.contains("page=0"));

        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent open = shadowOf(market).getNextStartedActivity();
        assertEquals(ActivityAskInfo_.class.getName(), open.getComponent().getClassName());
        Activity ask = Robolectric.buildActivity(ActivityAskInfo_.class, open).setup().get();
        idle(ask, 800);
        assertEquals("窖藏五年", ((TextView) ask.findViewById(R.id.view_commodity_name)).getText().toString());
        assertEquals("5", ((TextView) ask.findViewById(R.id.view_need_count)).getText().toString());
        String quotes = DiscoverTest.listTexts(ask.findViewById(R.id.view_askinfo_list));
        assertTrue(quotes, quotes.contains("老周酒行") && quotes.contains("新世纪酒业"));
        View list = ask.findViewById(R.id.view_askinfo_list);
        Screens.assertRoom(Screens.withText(list, "老周酒行"), Screens.withText(list, "新世纪酒业"), Screens.withText(list, "拨打电话"));
        assertTrue(backend.request("GET", BAIDU).url, backend.request("GET", BAIDU).url.contains("question_id:41"));

        ask.findViewById(R.id.product_search_priceOrder).performClick();
        idle(ask, 500);
        assertTrue(backend.request("GET", BAIDU).url, backend.request("GET", BAIDU).url.contains("sortby=price:1"));
    }

    /** The inquiry square lists other merchants' inquiries; one is answered with a quick quote. */
    @Test
    public void inquiryIsAnsweredWithAQuickQuote() {
        market();
        backend.answer("GET", OFFER + "/api/sd/group", "{\"errCode\":0,\"msg\":\"OK\",\"content\":[{\"id\":1,\"name\":\"批发\"}]}");
        backend.answer("GET", BAIDU, "{\"status\":0,\"total\":1,\"size\":1,\"contents\":[{\"uid\":8,\"pid\":9,\"record_id\":41,\"geotable_id\":151690,"
                + "\"title\":\"老周\",\"tags\":\"窖藏五年\",\"tips\":\"5\",\"address\":\"上海 浦东\",\"city\":\"上海\",\"price\":80.0,\"number\":6,"
                + "\"distance\":1200,\"call_times\":0,\"create_time\":1765850000,\"location\":[31.2,121.5]}]}");
        backend.answer("GET", OFFER + "/api/sd/inq-record/41", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"id\":41,\"tips\":\"5\",\"unit\":\"箱\","
                + "\"product\":{\"id\":9,\"productName\":\"窖藏五年\",\"minprice\":50.0,\"maxprice\":120.0}}}");
        backend.answer("POST", OFFER + "/api/sd/inq-record/41/quick-repay", "{\"errCode\":0,\"msg\":\"OK\"}");
        here();

        Activity market = openMarket();
        idle(market, 800);
        View list = market.findViewById(R.id.consulprice_recyclerView);
        View heads = market.findViewById(R.id.heads);
        Screens.assertRoom(Screens.withText(list, "老周"), Screens.withText(heads, "搜索产品"), Screens.withText(heads, "选择产品"),
                Screens.withText(heads, "选择地区"), Screens.withText(heads, "选择标签"));
        String shown = DiscoverTest.listTexts(list);
        assertTrue(shown + backend.requests(), shown.contains("老周") && shown.contains("上海"));
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.url.startsWith(BAIDU) && r.url.contains("geotable_id=151690")));

        DiscoverTest.clickText(list, "老周");
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        DiscoverTest.clickText(ask.getWindow().getDecorView(), "去报价");
        Intent open = shadowOf(market).getNextStartedActivity();
        assertEquals(com.example.lovec.vintners.ui.quotation_system.ActivityAddQuotePrice_.class.getName(), open.getComponent().getClassName());
        Activity quote = Robolectric.buildActivity(com.example.lovec.vintners.ui.quotation_system.ActivityAddQuotePrice_.class, open).setup().get();
        idle(quote, 500);
        assertEquals("窖藏五年", ((TextView) quote.findViewById(R.id.quick_quote_name)).getText().toString());
        assertEquals("5", ((TextView) quote.findViewById(R.id.quick_quote_count)).getText().toString());

        EditText bottle = quote.findViewById(R.id.quick_quote_bottle);
        bottle.setText("8a");
        assertEquals("a price takes digits only", "", bottle.getText().toString());
        bottle.setText("80");
        quote.findViewById(R.id.quick_quote_reply).performClick();
        assertEquals("请填写起购量", ShadowToast.getTextOfLatestToast());
        ((EditText) quote.findViewById(R.id.quick_quote_begin)).setText("2");
        quote.findViewById(R.id.quick_quote_address).performClick();
        Intent pick = shadowOf(quote).getNextStartedActivity();
        assertEquals(AddressActivity_.class.getName(), pick.getComponent().getClassName());
        shadowOf(quote).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("addressId", 3).putExtra("province", "上海")
                .putExtra("city", "上海").putExtra("district", "浦东").putExtra("address", "世纪大道1号"));
        quote.findViewById(R.id.quick_quote_reply).performClick();
        android.app.Dialog publish = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        DiscoverTest.clickText(publish.getWindow().getDecorView(), "是");
        idle(quote, 500);
        assertEquals("480.0", ((EditText) quote.findViewById(R.id.quick_quote_container)).getText().toString());

        Backend.Request sent = backend.request("POST", OFFER + "/api/sd/inq-record/41/quick-repay");
        assertTrue(sent.bodyText(), sent.bodyText().contains("\"price\":\"80\"") && sent.bodyText().contains("\"tips\":\"2箱\"")
                && sent.bodyText().contains("\"addressId\":\"3\"") && sent.bodyText().contains("\"publish\":true"));
        DiscoverTest.assertToken(sent);
        assertEquals("回复询价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(quote.isFinishing());
    }

    /** From my (empty) quotes, publish a quote for a followed wine with its stock and source place. */
    @Test
    public void quoteIsPublished() {
        market();
        backend.answer("GET", OFFER + "/api/sd/qu-record", OK_EMPTY_PAGE);
        backend.answer("GET", OFFER + "/api/sd/qu-record/left-times", "{\"errCode\":0,\"msg\":\"OK\",\"content\":4}");
        backend.answer("GET", OFFER + "/api/sd/favorite", "{\"errCode\":0,\"msg\":\"OK\",\"content\":[{\"id\":1,\"product\":{\"id\":9,\"productName\":\"窖藏五年\"}}]}");
        backend.answer("POST", OFFER + "/api/sd/qu-record", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"id\":77}}");

        Activity market = openMarket();
        market.findViewById(R.id.price_model_tab_quote).performClick();
        idle(market, 500);
        market.findViewById(R.id.empty_add).performClick();
        Intent add = shadowOf(market).getNextStartedActivity();
        assertEquals(ActivityMyQuotations_.class.getName(), add.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(ActivityMyQuotations_.class, add).setup().get();
        idle(form, 500);
        assertEquals("您当天还有4次报价机会", ((TextView) form.findViewById(R.id.myquotations_textView2)).getText().toString());
        Screens.assertRoom(form.findViewById(R.id.myquotations_textView2), form.findViewById(R.id.myquotationsProductRelease));
        ListView wines = form.findViewById(R.id.wineLv);
        wines.performItemClick(wines.getAdapter().getView(0, null, wines), 0, 0);
        assertEquals("窖藏五年", ((TextView) form.findViewById(R.id.myquotationsProductName)).getText().toString());
        ((EditText) form.findViewById(R.id.myquotationsProductUnitPrice)).setText("80");
        ((EditText) form.findViewById(R.id.myquotationsProductTotal)).setText("30");
        form.findViewById(R.id.myquotationsProductRelease).performClick();
        assertEquals("请选择货源所在地", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.myquotationsProductAddress).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("province", "上海").putExtra("city", "上海")
                .putExtra("district", "浦东").putExtra("latitude", "31.2").putExtra("longitude", "121.5"));
        form.findViewById(R.id.myquotationsProductRelease).performClick();
        idle(form, 500);
        String sent = backend.request("POST", OFFER + "/api/sd/qu-record").bodyText();
        assertTrue(sent, sent.contains("\"productId\":9") && sent.contains("\"price\":\"80\"") && sent.contains("\"tips\":\"30\"")
                && sent.contains("\"district\":\"浦东\"") && sent.contains("\"latitude\":\"31.2\""));
        DiscoverTest.assertToken(backend.request("POST", OFFER + "/api/sd/qu-record"));
        DiscoverTest.assertToken(backend.request("GET", OFFER + "/api/sd/qu-record/left-times"));
        assertEquals("报价已发布", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    /** Withdrawing one of my quotes asks once, sends one DELETE and drops the row. */
    @Test
    public void quoteIsWithdrawn() {
        market();
        backend.answer("GET", OFFER + "/api/sd/qu-record", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":[{\"id\":77,\"price\":80.0,"
                + "\"tips\":\"30\",\"createTime\":\"2026-12-01 08:00:00\",\"product\":{\"id\":9,\"productName\":\"窖藏五年\",\"number\":6}}],\"totalPages\":1,\"number\":0}}");
        backend.answer("DELETE", OFFER + "/api/sd/qu-record/77", "{\"errCode\":0,\"msg\":\"OK\"}");

        Activity market = openMarket();
        market.findViewById(R.id.price_model_tab_quote).performClick();
        idle(market, 500);
        ListView list = market.findViewById(R.id.swipe_target);
        assertTrue(DiscoverTest.listTexts(list), DiscoverTest.listTexts(list).contains("窖藏五年"));
        View withdraw = list.getChildAt(0).findViewById(R.id.view_id_down_ll);
        Screens.assertRoom(list.getChildAt(0), withdraw, Screens.withText(withdraw, "撤销"));
        withdraw.performClick();
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Screens.withText(ask.getWindow().getDecorView(), "确定").performClick();
        idle(market, 500);

        assertEquals("撤销成功。", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.requests().stream().filter(r -> r.method.equals("DELETE")).count());
        assertEquals("asked again", 1, org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof com.flyco.dialog.widget.MaterialDialog).count());
        assertFalse(DiscoverTest.listTexts(list), DiscoverTest.listTexts(list).contains("窖藏五年"));
    }

    /** The products and shops I follow are listed; a shop opens with its quotes and can be followed. */
    @Test
    public void followedShopIsVisitedAndFollowed() {
        market();
        String follow = "https://offer.sample-corp.example/api/sd/follow";
        backend.answer("GET", follow + "/product", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"totalElements\":1,\"content\":["
                + "{\"id\":3,\"product\":{\"id\":9,\"productName\":\"窖藏五年\",\"createTime\":\"2026-12-01 08:00:00\"}}]}}");
        backend.answer("GET", follow + "/shop", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"totalElements\":1,\"content\":["
                + "{\"id\":4,\"followCount\":12,\"shopInfo\":{\"uid\":8,\"businessName\":\"老周酒行\",\"province\":\"上海\",\"city\":\"上海\",\"district\":\"浦东\",\"star\":4.5,\"productCount\":2,\"reportCount\":5}}]}}");
        backend.answer("GET", BAIDU, QUOTES);
        backend.answer("POST", OFFER + "/api/sd/follow/shop/8", "{\"errCode\":0,\"msg\":\"OK\"}");

        Activity market = openMarket();
        market.findViewById(R.id.price_model_tab_point).performClick();
        idle(market, 800);
        String products = DiscoverTest.listTexts(market.findViewById(R.id.point_product_recyclerView));
        assertTrue(products, products.contains("窖藏五年"));

        market.findViewById(R.id.point_shop_tv).performClick();
        idle(market, 800);
        View shops = market.findViewById(R.id.point_shop_recyclerView);
        String shown = DiscoverTest.listTexts(shops);
        assertTrue(shown, shown.contains("老周酒行") && shown.contains("12人收藏"));
        DiscoverTest.assertToken(backend.request("GET", follow + "/shop"));

        DiscoverTest.clickText(shops, "老周酒行");
        Intent open = shadowOf(market).getNextStartedActivity();
        assertEquals(ActivityEnterTheShop_.class.getName(), open.getComponent().getClassName());
        Activity shop = Robolectric.buildActivity(ActivityEnterTheShop_.class, open).setup().get();
        idle(shop, 800);
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.url.startsWith(BAIDU) && r.url.contains("uid:8")));
        shop.findViewById(R.id.popupwindowsCollection).performClick();
        idle(shop, 500);
        DiscoverTest.assertToken(backend.request("POST", OFFER + "/api/sd/follow/shop/8"));
        assertEquals("已收藏该店铺", ShadowToast.getTextOfLatestToast());
    }

    /** My delivery addresses are listed, one is made the default, one deleted and one edited. */
    @Test
    public void addressesAreManaged() {
        market();
        backend.answer("GET", OFFER + "/api/sd/address", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"totalElements\":2,\"totalPages\":1,\"number\":0,\"first\":true,\"last\":true,\"content\":["
                + "{\"id\":11,\"contact\":\"王五\",\"phone\":\"13900000000\",\"province\":\"上海\",\"city\":\"上海\",\"district\":\"浦东\",\"address\":\"世纪大道1号\",\"default\":false},"
                + "{\"id\":12,\"contact\":\"赵六\",\"phone\":\"13911112222\",\"province\":\"江苏\",\"city\":\"南京\",\"district\":\"鼓楼\",\"address\":\"中山路2号\",\"default\":true}]}}");
        backend.answer("POST", OFFER + "/api/sd/address/default/11", "{\"errCode\":0,\"msg\":\"OK\"}");
        backend.answer("DELETE", OFFER + "/api/sd/address/12", "{\"errCode\":0,\"msg\":\"OK\"}");
        backend.answer("POST", OFFER + "/api/sd/address/11", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"id\":11}}");

        Activity market = openMarket();
        market.findViewById(R.id.price_model_tab_setting).performClick();
        idle(market, 300);
        market.findViewById(R.id.user_address_layout).performClick();
        Intent open = shadowOf(market).getNextStartedActivity();
        assertEquals(AddressActivity_.class.getName(), open.getComponent().getClassName());
        Activity addresses = Robolectric.buildActivity(AddressActivity_.class, open).setup().get();
        idle(addresses, 500);
        View list = addresses.findViewById(R.id.address_RecylerView);
        String shown = DiscoverTest.listTexts(list);
        assertTrue(shown, shown.contains("王五") && shown.contains("中山路2号") && shown.contains("默认地址"));

        DiscoverTest.clickText(list, "设为默认");
        idle(addresses, 300);
        DiscoverTest.assertToken(backend.request("POST", OFFER + "/api/sd/address/default/11"));

        RecyclerRow second = new RecyclerRow(list, 2); // the list's position 0 is XRecyclerView's refresh header row
        second.click(R.id.address_layout_delete);
        idle(addresses, 300);
        backend.request("DELETE", OFFER + "/api/sd/address/12");
        shown = DiscoverTest.listTexts(list);
        assertTrue(shown, shown.contains("王五") && !shown.contains("赵六"));

        new RecyclerRow(list, 1).click(R.id.address_layout_edit);
        Intent edit = shadowOf(addresses).getNextStartedActivity();
        assertEquals(NewAddressActivity_.class.getName(), edit.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(NewAddressActivity_.class, edit).setup().get();
        assertEquals("编辑地址", ((TextView) form.findViewById(R.id.new_address_title)).getText().toString());
        ((EditText) form.findViewById(R.id.new_address_phone)).setText("13988889999");
        form.findViewById(R.id.new_address_submit).performClick();
        idle(form, 500);
        String sent = backend.request("POST", OFFER + "/api/sd/address/11").bodyText();
        assertTrue(sent, sent.contains("13988889999") && sent.contains("世纪大道1号"));
        assertEquals("地址已保存", ShadowToast.getTextOfLatestToast());
    }

    /** My market profile shows the verified company; my comment history lists what I rated. */
    @Test
    public void profileAndCommentHistoryAreShown() {
        market();
        GetAuthenticationResult.getInstance().setAuthenticationResult(new com.google.gson.Gson().fromJson(
                "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"uid\":7,\"status\":1,\"companyName\":\"酒商甲\"}}",
                com.example.base_library.authority.authent.AuthenticationResult.class));
        backend.answer("GET", OFFER + "/api/sd/comments/my-post", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"totalElements\":2,\"content\":["
                + "{\"id\":5,\"star\":4,\"tags\":\"发货快\",\"comment\":\"酒是真的\",\"createTime\":\"2026-12-15 09:00\",\"record\":{\"id\":61,\"productName\":\"窖藏五年\",\"auth\":{\"companyName\":\"老周酒行\"}}},"
                + "{\"id\":6,\"star\":5,\"tags\":\"发货快\",\"comment\":\"好\",\"createTime\":\"2026-12-16 09:00\",\"record\":{\"id\":62,\"productName\":\"干红\",\"auth\":{\"companyName\":\"新世纪酒业\"}}}]}}");

        Activity market = openMarket();
        market.findViewById(R.id.price_model_tab_setting).performClick();
        idle(market, 300);
        assertEquals("酒商甲", ((TextView) market.findViewById(R.id.user_name)).getText().toString());
        assertEquals("已认证", ((TextView) market.findViewById(R.id.user_register)).getText().toString());

        market.findViewById(R.id.user_comment_layout).performClick();
        Intent open = shadowOf(market).getNextStartedActivity();
        assertEquals(CommentHistoryActivity_.class.getName(), open.getComponent().getClassName());
        Activity history = Robolectric.buildActivity(CommentHistoryActivity_.class, open).setup().get();
        idle(history, 500);
        View rows = history.findViewById(R.id.comment_history_list);
        Screens.assertRoom(Screens.withText(rows, "窖藏五年"), Screens.withText(rows, "新世纪酒业"));
        String shown = DiscoverTest.listTexts(rows);
        assertTrue(shown, shown.contains("窖藏五年") && shown.contains("老周酒行") && shown.contains("干红"));
        assertTrue(backend.request("GET", OFFER + "/api/sd/comments/my-post").url.endsWith("page=0"));

        // a drag down shows the new answer's rows; a drag up adds the next page's row once
        backend.answer("GET", OFFER + "/api/sd/comments/my-post?page=0", comments(4, "窖藏五年", "干红", "冰酒"));
        backend.answer("GET", OFFER + "/api/sd/comments/my-post?page=1", comments(4, "黄酒"));
        rows.requestLayout();
        idle(history, 50);
        Screens.drag(rows, 300);
        idle(history, 500);
        assertEquals("窖藏五年 干红 冰酒", products(rows));
        Screens.drag(rows, -300);
        idle(history, 500);
        assertTrue(backend.request("GET", OFFER + "/api/sd/comments/my-post").url.endsWith("page=1"));
        assertEquals("窖藏五年 干红 冰酒 黄酒", products(rows));
    }

    /** A page of my comments, one for each product, out of total. */
    static String comments(int total, String... products) {
        StringBuilder rows = new StringBuilder();
        for (String product : products) {
            rows.append(rows.length() == 0 ? "" : ",").append("{\"star\":4,\"comment\":\"好\",")
                    .append("\"record\":{\"id\":61,\"productName\":\"").append(product).append("\",\"auth\":{\"companyName\":\"老周酒行\"}}}");
        }
        return "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"totalElements\":" + total + ",\"content\":[" + rows + "]}}";
    }

    /** The product names of the comment rows laid out, in order. */
    static String products(View list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            TextView name = ((ViewGroup) list).getChildAt(i).findViewById(R.id.comment_history_product_name);
            names.append(name == null ? "" : (names.length() == 0 ? "" : " ") + name.getText());
        }
        return names.toString();
    }

    /** A quote's call opens the merchant's rating (the Intent ActivityAskInfoAdapter builds): unrated it is refused, rated it is sent. */
    @Test
    public void merchantCommentNeedsStars() {
        market();
        backend.answer("POST", OFFER + "/api/sd/comments", "{\"errCode\":0,\"msg\":\"OK\"}");
        com.example.lovec.vintners.entity.quotation_system.QuteWine wine = new com.google.gson.Gson().fromJson("{\"pid\":9,\"shop_id\":8,"
                + "\"shop_name\":\"老周酒行\",\"title\":\"窖藏五年\",\"phone\":\"13911112222\",\"price\":80.0,\"number\":6}",
                com.example.lovec.vintners.entity.quotation_system.QuteWine.class);
        Activity comment = Robolectric.buildActivity(com.example.lovec.vintners.ui.quotation_system.CommentMerchantActivity_.class,
                com.example.lovec.vintners.ui.quotation_system.CommentMerchantActivity_.intent(RuntimeEnvironment.getApplication()).quteWine(wine).get()).setup().get();
        idle(comment, 300);
        ViewGroup stars = comment.findViewById(R.id.comment_merchant_score);
        View submit = comment.findViewById(R.id.comment_merchant_submit);
        Screens.assertRoom(stars.getChildAt(3), comment.findViewById(R.id.comment_merchant_comment), Screens.withText(submit, "提交评价"));

        submit.performClick();
        idle(comment, 300);
        assertEquals("您还未给此次评价打分", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests().toString(), backend.requests().stream().noneMatch(r -> r.url.startsWith(OFFER + "/api/sd/comments")));

        stars.getChildAt(3).performClick();
        ((EditText) comment.findViewById(R.id.comment_merchant_comment)).setText("酒是真的");
        submit.performClick();
        idle(comment, 500);
        String sent = backend.request("POST", OFFER + "/api/sd/comments").bodyText();
        assertTrue(sent, sent.contains("\"star\":4") && sent.contains("\"quId\":9") && sent.contains("\"comment\":\"酒是真的\""));
    }

    /** The media store's answer for a picked photo: one row holding the file's path. */
    static final class PathCursor extends org.robolectric.fakes.BaseCursor {
        final String path;

        PathCursor(String path) {
            this.path = path;
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public boolean moveToFirst() {
            return true;
        }

        @Override
        public String getString(int column) {
            return path;
        }

        @Override
        public void close() {
        }
    }

    /** A laid-out row of a RecyclerView, whose child views are tapped. */
    static final class RecyclerRow {
        final View row;

        RecyclerRow(View list, int position) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            row = ((android.support.v7.widget.RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
        }

        void click(int id) {
            row.findViewById(id).performClick();
        }
    }

    /** Signs in as a verified merchant (the discover hub opens the market only then). */
    void market() {
        SignIn.as(backend, USER, null);
        backend.answer("GET", OFFER + "/api/sd/auth", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"uid\":7,\"status\":1,\"companyName\":\"酒商甲\"}}");
    }

    /** The position the Baidu location stand-in reports from now on (Shanghai). */
    static void here() {
        com.baidu.location.BDLocation fix = new com.baidu.location.BDLocation();
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        fix.setProvince("上海");
        fix.setCity("上海");
        fix.setLocType(com.baidu.location.BDLocation.TypeGpsLocation);
        com.baidu.location.LocationClient.setStandInFix(fix);
    }

    /** The market as the discover hub starts it. */
    static Activity openMarket() {
        Intent open = PriceModelActivity_.intent(RuntimeEnvironment.getApplication()).get();
        Activity market = Robolectric.buildActivity(PriceModelActivity_.class, open).setup().get();
        idle(market, 300);
        return market;
    }

}
