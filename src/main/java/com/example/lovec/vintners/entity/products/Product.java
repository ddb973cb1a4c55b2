/*
 * Holds one product listing as a set of mutable String fields plus one list of picture strings,
 * read and written only through getter and setter pairs and with no other behavior. Data enters
 * only through the setters and leaves only through the getters. Nothing is computed, validated,
 * converted or cross-checked, so every field starts as null and keeps whatever the last setter
 * call stored. Fields fall into families by name prefix (no prefix, wine, foreign, ytj, bjj, beer)
 * that live side by side in one instance, and no accessor reads another family's field. No call
 * order is required, and the class implements Serializable so an instance can be written out as
 * one object graph.
 */
package com.example.lovec.vintners.entity.products;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime derives the stream
 * version from the class's declared members. Adding, removing, renaming or retyping a field
 * changes that value, and a stream written before the change then fails to deserialize with
 * InvalidClassException. There is no synchronization, so an instance shared between threads needs
 * outside locking or safe publication before another thread can rely on values set here.
 */
public class Product implements Serializable {
    /**
     * Stored exactly as passed to setTitle, with no trimming and no length bound. It stays null
     * until the setter runs, so any reader that formats it must handle null.
     */
    private String title;//标题
    /**
     * Held as text, not a number, so equality needs equals rather than ==. A value such as "007"
     * also stays distinct from "7", because nothing in the class parses or normalizes it.
     */
    private String tid;//帖子id
    /**
     * No date parsing happens here, so the format is whatever the caller supplied. Sorting these
     * strings orders them character by character, which matches time order only when every value
     * has the same fixed-width layout; "9" sorts after "10".
     */
    private String dateline;//帖子发布时间
    /**
     * Text with no check that it does not exceed price_max. Comparing the two as strings is
     * lexicographic, so "20" compares greater than "100"; parse both to numbers before any range
     * test.
     */
    private String price_min;
    /**
     * Independent of price_min and of every family-specific price pair below. Setting one never
     * updates another, so code that shows a price range must choose which pair to read.
     */
    private String price_max;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * later changes to the list by either side are visible through this object. Serializing an
     * instance also requires the list implementation to be serializable, or writeObject throws
     * NotSerializableException.
     */
    private List<String> messagepics;//缩略图
    /**
     * Plain text kept apart from favcount; neither setter touches the other field.
     */
    private String favid;
    /**
     * A count stored as a String. Changing it means parsing, adjusting and writing back through
     * setFavcount, and a null or non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    private String favcount;
    /**
     * Text identifier stored beside tid; the class keeps no relation between the two values.
     */
    private String fid;
    /**
     * Free text with no size bound. Because default serialization writes every field of the
     * instance, a long message is carried in every serialized copy.
     */
    private String message;//展会楼主内容
    /**
     * The only camel-cased field. JavaBeans introspection therefore names its property forumPost,
     * while the underscored accessors keep their underscores; getProduct_name, for example, yields
     * the property product_name.
     */
    private String forumPost;
//是否为供求信息offer
    private String type;

//类型
    private String product_class;
//保质期
    private String product_life;

//白酒
//产品名称
    private String product_name;
//产品等级
    private String product_level;

//产品副标题
    private String product_pname;
//产品编号
    private String product_pro_number;
//品牌类型
    private String product_brand;
//白酒含量
    private String product_content;
//白酒产地
    private String product_area;
//白酒系列
    private String product_series;
//白酒价格范围
    private String product_price_min;
    /**
     * Pairs with product_price_min. This pair, price_min/price_max, and the wine, foreign, ytj,
     * bjj and beer price pairs are all separate fields, and none is derived from another.
     */
    private String product_price_max;
//白酒体积，度数
    private String product_volume;
//白酒生产许可证号
    private String product_sta_number;
//白酒生产厂商
    private String product_factory_name;
//白酒厂址
    private String product_factory_address;

//白酒微信号码
    private String product_company_contact;
//白酒公司地址
    private String product_company_address;
//白酒混批
    private String product_mix;
    /**
     * Shares a name pattern with product_wine_store, product_foreign_store and product_beer_store
     * but no storage with them. One instance can hold four different store values at once.
     */
    private String product_store;
    /**
     * Stored verbatim. An empty string and null remain distinct states, since the setter accepts
     * either without normalizing.
     */
    private String product_food;
    /**
     * Its accessors sit much further down, next to those of product_degree. Java lets field order
     * and method order differ freely, and neither order affects behavior.
     */
    private String product_flavor;
    /**
     * Text rather than a number, so both "52%" and "52" are accepted. Any numeric comparison needs
     * parsing by the caller; as strings, "9" compares greater than "52".
     */
    private String product_degree;
    /**
     * Separate from product_degree and from the wine, foreign, ytj and bjj purity fields. No
     * accessor copies a value between them.
     */
    private String product_purity;
    /**
     * A single pack field for this family. The ytj and beer families instead carry packing_type
     * and packing_style, and the foreign family carries pack and packing_type, so code reading
     * packing for several families must branch on the family.
     */
    private String product_pack;
    /**
     * Unvalidated. Whatever setProduct_suit receives, null included, is returned unchanged by
     * getProduct_suit.
     */
    private String product_suit;
    //白酒微信号码2
    private String product_company_wine_contact;
//白酒公司地址2
    private String product_wine_company_address;
    /**
     * Wine-family counterpart of product_mix. The two are independent, so updating one leaves the
     * other at its old value.
     */
    private String product_wine_mix;
    /**
     * Stored and returned as is. It is independent of product_store even when both hold the same
     * kind of text.
     */
    private String product_wine_store;
    /**
     * One of six fields with the _life suffix: product_life, product_wine_life,
     * product_foreign_life, product_ytj_life, product_bjj_life and product_beer_life. Each is set
     * and read on its own.
     */
    private String product_wine_life;
    //白酒
    private String product_wine_food;
    /**
     * This family has no matching packing_type field, unlike the foreign family, which keeps both
     * pack and packing_type.
     */
    private String product_wine_pack;//白酒包装
    /**
     * One string, not a list, so an instance holds at most one logo value.
     */
    private String product_wine_logo;//白酒logo
    /**
     * Picture slots 1 to 5 are fixed fields rather than a collection, so a sixth picture has
     * nowhere to go. Unfilled slots stay null.
     */
    private String product_wine_pic1;//白酒图片
    private String product_wine_pic2;
    private String product_wine_pic3;
    private String product_wine_pic4;
    /**
     * Last of the five wine slots. Adding a slot means a new field plus its getter and setter, and
     * the new field also changes the serialized form.
     */
    private String product_wine_pic5;
//进口白酒信息
    private String product_wine_suit;
    /**
     * Kept apart from product_content; setting the wine value does not fill the unprefixed one.
     */
    private String product_wine_content;
    /**
     * Brand text for the wine family. The foreign, ytj, bjj and beer families and the unprefixed
     * family each hold their own brand field.
     */
    private String product_wine_brand;
    private String product_wine_pname;
    private String product_wine_type;//类型
    /**
     * Unrelated in code to product_wine_type and product_class. The class never derives one from
     * another.
     */
    private String product_wine_class;
    private String product_wine_taste;
    /**
     * The year is text, so "1998" and "98" are both accepted, and neither is checked against a
     * calendar.
     */
    private String product_wine_year;
    /**
     * Stored verbatim, parallel to product_series, product_ytj_series and product_beer_series.
     */
    private String product_wine_series;
    private String product_wine_factory_name;
    private String product_wine_area;
    private String product_wine_aroma;
    private String product_wine_purity;
    private String product_wine_grade;
    private String product_wine_factory_address;
    private String product_wine_sta_number;
    private String product_wine_pro_number;
    /**
     * Kept exactly as given; its getter and setter follow the field name unchanged.
     */
    private String product_wine_zhuti;
    /**
     * Has no wine_ prefix, yet its accessors sit among the wine ones, between year and aroma.
     * Searches by prefix will miss it.
     */
    private String product_sleep_time;
    /**
     * Pairs with product_wine_price_max with no ordering check. As strings, "5" compares greater
     * than "30", so parse both before comparing.
     */
    private String product_wine_price_min;
    private String product_wine_price_max;

//pic1
    private String product_pic1;
//pic 2
    private String product_pic2;
//pic3
    private String product_pic3;
//pic 4
    private String product_pic4;
//是否代理权
    private String product_isagent;
//代理权
    private String product_agent_start;
//代理权
    private String product_agent_end;
//过期时间
    private String expiration;
//摘要
    private String product_summary;
//产品import
    private String product_foreign_pname;
    /**
     * Foreign-family type text, independent of product_wine_type and the unprefixed type field.
     */
    private String product_foreign_type;
    private String product_foreign_brand;
    private String product_foreign_purity;
    private String product_foreign_content;
    private String product_foreign_price_min;
    private String product_foreign_price_max;
    private String product_foreign_factory_name;
    private String product_foreign_factory_address;
    private String product_foreign_company_address;
    private String product_foreign_company_contact;
    private String product_foreign_mix;
    private String product_foreign_store;
    private String product_foreign_life;
    /**
     * Volume as text, beside product_volume and product_beer_volume; units and format are whatever
     * the caller stores.
     */
    private String product_foreign_volume;
    private String product_foreign_scene;
    private String product_foreign_pack;
    /**
     * The foreign family keeps both pack and packing_type, and the two fields are set separately.
     */
    private String product_foreign_packing_type;
    /**
     * Five fixed slots, pic1 to pic5. The getters for pic2 to pic4 appear before pic1's, which has
     * no effect on behavior.
     */
    private String product_foreign_pic1;
    private String product_foreign_pic2;
    private String product_foreign_pic3;
    private String product_foreign_pic4;
    private String product_foreign_pic5;
    /**
     * Text year with no range check, parallel to product_wine_year and product_ytj_year.
     */
    private String product_foreign_year;
    /**
     * Class text for the foreign family, kept apart from the other _class fields.
     */
    private String product_foreign_class;

//    葡萄酒ytj
    private String product_ytj_brand;
    /**
     * Name text for the ytj family, alongside product_pname, product_wine_pname,
     * product_foreign_pname, product_bjj_pname and product_beer_pname.
     */
    private String product_ytj_pname;
    private String product_ytj_purity;
    private String product_ytj_content;
    private String product_ytj_year;
    private String product_ytj_factory_name;
    /**
     * Pairs with product_ytj_price_max. Both are unchecked text, so an empty string passes through
     * exactly like a number.
     */
    private String product_ytj_price_min;
    private String product_ytj_price_max;

    //    葡萄酒ytj
    private String product_ytj_standard;
    /**
     * Address text held verbatim, independent of product_ytj_company_address.
     */
    private String product_ytj_factory_address;
    private String product_ytj_series;
    private String product_ytj_pro_number;
    private String product_ytj_company_contact;
    private String product_ytj_company_address;
    private String product_ytj_life;
    private String product_ytj_scene;
    /**
     * Paired with product_ytj_packing_type, and the two are set independently; the beer family
     * uses the same two suffixes.
     */
    private String product_ytj_packing_style;
    private String product_ytj_packing_type;
    private String product_ytj_class;
    private String product_ytj_summary;
    /**
     * Separate from image1 to image5, giving this family six image fields. The unnumbered field is
     * its own slot, not an alias for image1.
     */
    private String product_ytj_image;
    private String product_ytj_image1;
    private String product_ytj_image2;
    private String product_ytj_image3;
    private String product_ytj_image4;
    private String product_ytj_image5;


//    保健酒bjj
    private String product_bjj_brand;
    /**
     * Name text for the bjj family, kept apart from the other name fields.
     */
    private String product_bjj_pname;
    private String product_bjj_factory_name;

    /**
     * Pairs with product_bjj_price_max. A null in either leaves the range half-filled, and nothing
     * here fills the gap.
     */
    private String product_bjj_price_min;
    private String product_bjj_price_max;
    /**
     * Number stored as text, so leading zeros and separators are kept exactly as supplied.
     */
    private String product_bjj_sta_number;
    private String product_bjj_factory_address;
    private String product_bjj_contact;
    private String product_bjj_mix;
    private String product_bjj_life;
    private String product_bjj_food;
    /**
     * Text stored as is. It is a separate field from product_bjj__suitable_crowd, and neither
     * accessor reads the other.
     */
    private String product_bjj_people;
    private String product_bjj_health;

    private String product_bjj_app_number;
    private String product_bjj_standard;
    /**
     * The double underscore carries into the accessor names, so bean introspection reports the
     * property as product_bjj__suitable_crowd. Renaming the field without its methods, or the
     * methods without the field, splits them.
     */
    private String product_bjj__suitable_crowd;
    private String product_bjj_consumption_amount;
    private String product_bjj_storage_mode;
    /**
     * Five numbered image slots, image1 to image5, with no unnumbered image field, unlike the ytj
     * family.
     */
    private String product_bjj_image1;
    private String product_bjj_image2;
    private String product_bjj_image3;
    private String product_bjj_image4;
    private String product_bjj_image5;
    /**
     * Accessor names mirror this field name exactly; the getter and setter only store and return
     * the value.
     */
    private String product_bjj_Stringro;
    private String product_bjj_class;
    private String product_bjj_purity;
    /**
     * Address text separate from product_bjj_factory_address; both are stored verbatim.
     */
    private String product_bjj_address;

    // 啤酒infomation
    private String product_beer_brand;
    private String product_beer_pname;
    /**
     * Only the beer family stores a company_name field; the other families use factory_name
     * instead.
     */
    private String product_beer_company_name;
    private String product_beer_volume;
    private String product_beer_factory_address;
    private String product_beer_series;
    /**
     * The min half of the beer price pair is spelled price_mix, so a search for price_min does not
     * find it. Its getter and setter follow the same spelling.
     */
    private String product_beer_price_mix;
    private String product_beer_price_max;
    /**
     * Stored as text under the suffix product_no; the other families use pro_number.
     */
    private String product_beer_product_no;
    private String product_beer_company_address;
    private String product_beer_company_contact;
    private String product_beer_mix;
    private String product_beer_store;
    private String product_beer_life;
    private String product_beer_food;
    private String product_beer_packing_type;
    private String product_beer_packing_style;
    /**
     * Plain text with no fixed set of values; any string, null included, is stored.
     */
    private String product_beer_color;
    private String product_beer_scene;
    private String product_beer_pic1;
    private String product_beer_pic2;
    private String product_beer_pic3;
    private String product_beer_pic4;
    private String product_beer_pic5;
    private String product_beer_summary;
    private String product_beer_class;
    /**
     * Like product_beer_ymz below, it only stores and returns the string exactly as given.
     */
    private String product_beer_jjd;
    private String product_beer_ymz;

    /**
     * This first accessor pair is out of field order; the position of accessors in the class
     * changes neither behavior nor the serialized form.
     */
    public String getProduct_ytj_image1() {
        return product_ytj_image1;
    }

    public void setProduct_ytj_image1(String product_ytj_image1) {
        this.product_ytj_image1 = product_ytj_image1;
    }
    /**
     * Returns the stored text unchanged; any parsing into a date belongs to the caller.
     */
    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getProduct_wine_pname() {
        return product_wine_pname;
    }

    public void setProduct_wine_pname(String product_wine_pname) {
        this.product_wine_pname = product_wine_pname;
    }

    public String getProduct_wine_type() {
        return product_wine_type;
    }

    /**
     * Overwrites the previous value with no check, so a later call with null clears it.
     */
    public void setProduct_wine_type(String product_wine_type) {
        this.product_wine_type = product_wine_type;
    }

    public String getProduct_wine_class() {
        return product_wine_class;
    }

    public void setProduct_wine_class(String product_wine_class) {
        this.product_wine_class = product_wine_class;
    }

    public String getProduct_wine_taste() {
        return product_wine_taste;
    }

    public void setProduct_wine_taste(String product_wine_taste) {
        this.product_wine_taste = product_wine_taste;
    }

    public String getProduct_wine_grade() {
        return product_wine_grade;
    }

    public void setProduct_wine_grade(String product_wine_grade) {
        this.product_wine_grade = product_wine_grade;
    }

    public String getProduct_wine_year() {
        return product_wine_year;
    }

    public void setProduct_wine_year(String product_wine_year) {
        this.product_wine_year = product_wine_year;
    }

    /**
     * Returns the field that has no wine_ prefix despite its place among the wine accessors.
     */
    public String getProduct_sleep_time() {
        return product_sleep_time;
    }

    public void setProduct_sleep_time(String product_sleep_time) {
        this.product_sleep_time = product_sleep_time;
    }

    public String getProduct_wine_aroma() {
        return product_wine_aroma;
    }

    public void setProduct_wine_aroma(String product_wine_aroma) {
        this.product_wine_aroma = product_wine_aroma;
    }

    public String getProduct_wine_factory_name() {
        return product_wine_factory_name;
    }

    public void setProduct_wine_factory_name(String product_wine_factory_name) {
        this.product_wine_factory_name = product_wine_factory_name;
    }

    public String getProduct_wine_brand() {
        return product_wine_brand;
    }

    public void setProduct_wine_brand(String product_wine_brand) {
        this.product_wine_brand = product_wine_brand;
    }

    public String getProduct_wine_series() {
        return product_wine_series;
    }

    public void setProduct_wine_series(String product_wine_series) {
        this.product_wine_series = product_wine_series;
    }

    public String getProduct_wine_area() {
        return product_wine_area;
    }

    public void setProduct_wine_area(String product_wine_area) {
        this.product_wine_area = product_wine_area;
    }

    public String getProduct_wine_factory_address() {
        return product_wine_factory_address;
    }

    public void setProduct_wine_factory_address(String product_wine_factory_address) {
        this.product_wine_factory_address = product_wine_factory_address;
    }

    public String getProduct_wine_pro_number() {
        return product_wine_pro_number;
    }

    public void setProduct_wine_pro_number(String product_wine_pro_number) {
        this.product_wine_pro_number = product_wine_pro_number;
    }

    public String getProduct_wine_sta_number() {
        return product_wine_sta_number;
    }

    public void setProduct_wine_sta_number(String product_wine_sta_number) {
        this.product_wine_sta_number = product_wine_sta_number;
    }

    public String getProduct_wine_company_address() {
        return product_wine_company_address;
    }

    public void setProduct_wine_company_address(String product_wine_company_address) {
        this.product_wine_company_address = product_wine_company_address;
    }

    public String getProduct_company_wine_contact() {
        return product_company_wine_contact;
    }

    public void setProduct_company_wine_contact(String product_company_wine_contact) {
        this.product_company_wine_contact = product_company_wine_contact;
    }

    public String getProduct_wine_mix() {
        return product_wine_mix;
    }

    public void setProduct_wine_mix(String product_wine_mix) {
        this.product_wine_mix = product_wine_mix;
    }

    public String getProduct_wine_store() {
        return product_wine_store;
    }

    public void setProduct_wine_store(String product_wine_store) {
        this.product_wine_store = product_wine_store;
    }

    public String getProduct_wine_life() {
        return product_wine_life;
    }

    public void setProduct_wine_life(String product_wine_life) {
        this.product_wine_life = product_wine_life;
    }

    public String getProduct_wine_food() {
        return product_wine_food;
    }

    public void setProduct_wine_food(String product_wine_food) {
        this.product_wine_food = product_wine_food;
    }

    public String getProduct_wine_content() {
        return product_wine_content;
    }

    public void setProduct_wine_content(String product_wine_content) {
        this.product_wine_content = product_wine_content;
    }

    public String getProduct_wine_suit() {
        return product_wine_suit;
    }

    public void setProduct_wine_suit(String product_wine_suit) {
        this.product_wine_suit = product_wine_suit;
    }

    public String getProduct_wine_pack() {
        return product_wine_pack;
    }

    public void setProduct_wine_pack(String product_wine_pack) {
        this.product_wine_pack = product_wine_pack;
    }

    public String getProduct_wine_logo() {
        return product_wine_logo;
    }

    public void setProduct_wine_logo(String product_wine_logo) {
        this.product_wine_logo = product_wine_logo;
    }

    public String getProduct_wine_pic1() {
        return product_wine_pic1;
    }

    public void setProduct_wine_pic1(String product_wine_pic1) {
        this.product_wine_pic1 = product_wine_pic1;
    }

    public String getProduct_wine_pic2() {
        return product_wine_pic2;
    }

    public void setProduct_wine_pic2(String product_wine_pic2) {
        this.product_wine_pic2 = product_wine_pic2;
    }

    public String getProduct_wine_pic3() {
        return product_wine_pic3;
    }

    public void setProduct_wine_pic3(String product_wine_pic3) {
        this.product_wine_pic3 = product_wine_pic3;
    }

    public String getProduct_wine_pic4() {
        return product_wine_pic4;
    }

    public void setProduct_wine_pic4(String product_wine_pic4) {
        this.product_wine_pic4 = product_wine_pic4;
    }

    public String getProduct_wine_pic5() {
        return product_wine_pic5;
    }

    public void setProduct_wine_pic5(String product_wine_pic5) {
        this.product_wine_pic5 = product_wine_pic5;
    }

    public String getProduct_wine_zhuti() {
        return product_wine_zhuti;
    }

    public void setProduct_wine_zhuti(String product_wine_zhuti) {
        this.product_wine_zhuti = product_wine_zhuti;
    }

    public String getProduct_wine_price_min() {
        return product_wine_price_min;
    }

    public void setProduct_wine_price_min(String product_wine_price_min) {
        this.product_wine_price_min = product_wine_price_min;
    }

    public String getProduct_wine_price_max() {
        return product_wine_price_max;
    }

    public void setProduct_wine_price_max(String product_wine_price_max) {
        this.product_wine_price_max = product_wine_price_max;
    }

    public String getProduct_wine_purity() {
        return product_wine_purity;
    }

    public void setProduct_wine_purity(String product_wine_purity) {
        this.product_wine_purity = product_wine_purity;
    }

    public String getProduct_beer_brand() {
        return product_beer_brand;
    }

    public void setProduct_beer_brand(String product_beer_brand) {
        this.product_beer_brand = product_beer_brand;
    }

    public String getProduct_beer_pname() {
        return product_beer_pname;
    }

    public void setProduct_beer_pname(String product_beer_pname) {
        this.product_beer_pname = product_beer_pname;
    }

    public String getProduct_beer_company_name() {
        return product_beer_company_name;
    }

    public void setProduct_beer_company_name(String product_beer_company_name) {
        this.product_beer_company_name = product_beer_company_name;
    }

    public String getProduct_beer_volume() {
        return product_beer_volume;
    }

    public void setProduct_beer_volume(String product_beer_volume) {
        this.product_beer_volume = product_beer_volume;
    }

    public String getProduct_beer_factory_address() {
        return product_beer_factory_address;
    }

    public void setProduct_beer_factory_address(String product_beer_factory_address) {
        this.product_beer_factory_address = product_beer_factory_address;
    }

    public String getProduct_beer_series() {
        return product_beer_series;
    }

    public void setProduct_beer_series(String product_beer_series) {
        this.product_beer_series = product_beer_series;
    }

    /**
     * Getter for the field spelled price_mix. Together with getProduct_beer_price_max below it
     * forms the beer price range, and neither value is compared with the other.
     */
    public String getProduct_beer_price_mix() {
        return product_beer_price_mix;
    }

    public void setProduct_beer_price_mix(String product_beer_price_mix) {
        this.product_beer_price_mix = product_beer_price_mix;
    }

    public String getProduct_beer_price_max() {
        return product_beer_price_max;
    }

    public void setProduct_beer_price_max(String product_beer_price_max) {
        this.product_beer_price_max = product_beer_price_max;
    }

    public String getProduct_beer_product_no() {
        return product_beer_product_no;
    }

    public void setProduct_beer_product_no(String product_beer_product_no) {
        this.product_beer_product_no = product_beer_product_no;
    }

    public String getProduct_beer_company_address() {
        return product_beer_company_address;
    }

    public void setProduct_beer_company_address(String product_beer_company_address) {
        this.product_beer_company_address = product_beer_company_address;
    }

    public String getProduct_beer_company_contact() {
        return product_beer_company_contact;
    }

    public void setProduct_beer_company_contact(String product_beer_company_contact) {
        this.product_beer_company_contact = product_beer_company_contact;
    }

    public String getProduct_beer_mix() {
        return product_beer_mix;
    }

    public void setProduct_beer_mix(String product_beer_mix) {
        this.product_beer_mix = product_beer_mix;
    }

    public String getProduct_beer_store() {
        return product_beer_store;
    }

    public void setProduct_beer_store(String product_beer_store) {
        this.product_beer_store = product_beer_store;
    }

    public String getProduct_beer_life() {
        return product_beer_life;
    }

    public void setProduct_beer_life(String product_beer_life) {
        this.product_beer_life = product_beer_life;
    }

    public String getProduct_beer_food() {
        return product_beer_food;
    }

    public void setProduct_beer_food(String product_beer_food) {
        this.product_beer_food = product_beer_food;
    }

    public String getProduct_beer_packing_type() {
        return product_beer_packing_type;
    }

    public void setProduct_beer_packing_type(String product_beer_packing_type) {
        this.product_beer_packing_type = product_beer_packing_type;
    }

    public String getProduct_beer_packing_style() {
        return product_beer_packing_style;
    }

    public void setProduct_beer_packing_style(String product_beer_packing_style) {
        this.product_beer_packing_style = product_beer_packing_style;
    }

    public String getProduct_beer_color() {
        return product_beer_color;
    }

    public void setProduct_beer_color(String product_beer_color) {
        this.product_beer_color = product_beer_color;
    }

    public String getProduct_beer_scene() {
        return product_beer_scene;
    }

    public void setProduct_beer_scene(String product_beer_scene) {
        this.product_beer_scene = product_beer_scene;
    }

    public String getProduct_beer_pic1() {
        return product_beer_pic1;
    }

    public void setProduct_beer_pic1(String product_beer_pic1) {
        this.product_beer_pic1 = product_beer_pic1;
    }

    public String getProduct_beer_pic2() {
        return product_beer_pic2;
    }

    public void setProduct_beer_pic2(String product_beer_pic2) {
        this.product_beer_pic2 = product_beer_pic2;
    }

    public String getProduct_beer_pic3() {
        return product_beer_pic3;
    }

    public void setProduct_beer_pic3(String product_beer_pic3) {
        this.product_beer_pic3 = product_beer_pic3;
    }

    public String getProduct_beer_pic4() {
        return product_beer_pic4;
    }

    public void setProduct_beer_pic4(String product_beer_pic4) {
        this.product_beer_pic4 = product_beer_pic4;
    }

    public String getProduct_beer_pic5() {
        return product_beer_pic5;
    }

    public void setProduct_beer_pic5(String product_beer_pic5) {
        this.product_beer_pic5 = product_beer_pic5;
    }

    public String getProduct_beer_summary() {
        return product_beer_summary;
    }

    public void setProduct_beer_summary(String product_beer_summary) {
        this.product_beer_summary = product_beer_summary;
    }

    public String getProduct_beer_class() {
        return product_beer_class;
    }

    public void setProduct_beer_class(String product_beer_class) {
        this.product_beer_class = product_beer_class;
    }

    public String getProduct_beer_jjd() {
        return product_beer_jjd;
    }

    public void setProduct_beer_jjd(String product_beer_jjd) {
        this.product_beer_jjd = product_beer_jjd;
    }

    public String getProduct_beer_ymz() {
        return product_beer_ymz;
    }

    public void setProduct_beer_ymz(String product_beer_ymz) {
        this.product_beer_ymz = product_beer_ymz;
    }

    public String getProduct_foreign_brand() {
        return product_foreign_brand;
    }

    public void setProduct_foreign_brand(String product_foreign_brand) {
        this.product_foreign_brand = product_foreign_brand;
    }

    public String getProduct_foreign_type() {
        return product_foreign_type;
    }

    public void setProduct_foreign_type(String product_foreign_type) {
        this.product_foreign_type = product_foreign_type;
    }

    public String getProduct_foreign_pname() {
        return product_foreign_pname;
    }

    public void setProduct_foreign_pname(String product_foreign_pname) {
        this.product_foreign_pname = product_foreign_pname;
    }

    public String getProduct_foreign_purity() {
        return product_foreign_purity;
    }

    public void setProduct_foreign_purity(String product_foreign_purity) {
        this.product_foreign_purity = product_foreign_purity;
    }

    public String getProduct_foreign_content() {
        return product_foreign_content;
    }

    public void setProduct_foreign_content(String product_foreign_content) {
        this.product_foreign_content = product_foreign_content;
    }

    public String getProduct_foreign_price_min() {
        return product_foreign_price_min;
    }

    public void setProduct_foreign_price_min(String product_foreign_price_min) {
        this.product_foreign_price_min = product_foreign_price_min;
    }

    public String getProduct_foreign_price_max() {
        return product_foreign_price_max;
    }

    public void setProduct_foreign_price_max(String product_foreign_price_max) {
        this.product_foreign_price_max = product_foreign_price_max;
    }

    public String getProduct_foreign_factory_name() {
        return product_foreign_factory_name;
    }

    public void setProduct_foreign_factory_name(String product_foreign_factory_name) {
        this.product_foreign_factory_name = product_foreign_factory_name;
    }

    public String getProduct_foreign_company_address() {
        return product_foreign_company_address;
    }

    public void setProduct_foreign_company_address(String product_foreign_company_address) {
        this.product_foreign_company_address = product_foreign_company_address;
    }

    public String getProduct_foreign_company_contact() {
        return product_foreign_company_contact;
    }

    public void setProduct_foreign_company_contact(String product_foreign_company_contact) {
        this.product_foreign_company_contact = product_foreign_company_contact;
    }

    public String getProduct_foreign_mix() {
        return product_foreign_mix;
    }

    public void setProduct_foreign_mix(String product_foreign_mix) {
        this.product_foreign_mix = product_foreign_mix;
    }

    public String getProduct_foreign_store() {
        return product_foreign_store;
    }

    public void setProduct_foreign_store(String product_foreign_store) {
        this.product_foreign_store = product_foreign_store;
    }

    public String getProduct_foreign_life() {
        return product_foreign_life;
    }

    public void setProduct_foreign_life(String product_foreign_life) {
        this.product_foreign_life = product_foreign_life;
    }

    public String getProduct_foreign_volume() {
        return product_foreign_volume;
    }

    public void setProduct_foreign_volume(String product_foreign_volume) {
        this.product_foreign_volume = product_foreign_volume;
    }

    public String getProduct_foreign_scene() {
        return product_foreign_scene;
    }

    public void setProduct_foreign_scene(String product_foreign_scene) {
        this.product_foreign_scene = product_foreign_scene;
    }

    public String getProduct_foreign_factory_address() {
        return product_foreign_factory_address;
    }

    public void setProduct_foreign_factory_address(String product_foreign_factory_address) {
        this.product_foreign_factory_address = product_foreign_factory_address;
    }

    public String getProduct_foreign_pack() {
        return product_foreign_pack;
    }

    public void setProduct_foreign_pack(String product_foreign_pack) {
        this.product_foreign_pack = product_foreign_pack;
    }

    public String getProduct_foreign_packing_type() {
        return product_foreign_packing_type;
    }

    public void setProduct_foreign_packing_type(String product_foreign_packing_type) {
        this.product_foreign_packing_type = product_foreign_packing_type;
    }

    public String getProduct_foreign_year() {
        return product_foreign_year;
    }

    public void setProduct_foreign_year(String product_foreign_year) {
        this.product_foreign_year = product_foreign_year;
    }

    /**
     * The foreign picture getters run pic2, pic3, pic4, then pic1 and pic5. Order here has no
     * runtime meaning.
     */
    public String getProduct_foreign_pic2() {
        return product_foreign_pic2;
    }

    public void setProduct_foreign_pic2(String product_foreign_pic2) {
        this.product_foreign_pic2 = product_foreign_pic2;
    }

    public String getProduct_foreign_pic3() {
        return product_foreign_pic3;
    }

    public void setProduct_foreign_pic3(String product_foreign_pic3) {
        this.product_foreign_pic3 = product_foreign_pic3;
    }

    public String getProduct_foreign_pic4() {
        return product_foreign_pic4;
    }

    public void setProduct_foreign_pic4(String product_foreign_pic4) {
        this.product_foreign_pic4 = product_foreign_pic4;
    }

    public String getProduct_foreign_pic1() {
        return product_foreign_pic1;
    }

    public void setProduct_foreign_pic1(String product_foreign_pic1) {
        this.product_foreign_pic1 = product_foreign_pic1;
    }

    public String getProduct_foreign_pic5() {
        return product_foreign_pic5;
    }

    public void setProduct_foreign_pic5(String product_foreign_pic5) {
        this.product_foreign_pic5 = product_foreign_pic5;
    }

    public String getProduct_foreign_class() {
        return product_foreign_class;
    }

    public void setProduct_foreign_class(String product_foreign_class) {
        this.product_foreign_class = product_foreign_class;
    }

    public String getProduct_ytj_brand() {
        return product_ytj_brand;
    }

    public void setProduct_ytj_brand(String product_ytj_brand) {
        this.product_ytj_brand = product_ytj_brand;
    }

    public String getProduct_ytj_pname() {
        return product_ytj_pname;
    }

    public void setProduct_ytj_pname(String product_ytj_pname) {
        this.product_ytj_pname = product_ytj_pname;
    }

    public String getProduct_ytj_factory_name() {
        return product_ytj_factory_name;
    }

    public void setProduct_ytj_factory_name(String product_ytj_factory_name) {
        this.product_ytj_factory_name = product_ytj_factory_name;
    }

    public String getProduct_ytj_purity() {
        return product_ytj_purity;
    }

    public void setProduct_ytj_purity(String product_ytj_purity) {
        this.product_ytj_purity = product_ytj_purity;
    }

    public String getProduct_ytj_content() {
        return product_ytj_content;
    }

    public void setProduct_ytj_content(String product_ytj_content) {
        this.product_ytj_content = product_ytj_content;
    }

    public String getProduct_ytj_factory_address() {
        return product_ytj_factory_address;
    }

    public void setProduct_ytj_factory_address(String product_ytj_factory_address) {
        this.product_ytj_factory_address = product_ytj_factory_address;
    }

    public String getProduct_ytj_series() {
        return product_ytj_series;
    }

    public void setProduct_ytj_series(String product_ytj_series) {
        this.product_ytj_series = product_ytj_series;
    }

    public String getProduct_ytj_price_min() {
        return product_ytj_price_min;
    }

    public void setProduct_ytj_price_min(String product_ytj_price_min) {
        this.product_ytj_price_min = product_ytj_price_min;
    }

    public String getProduct_ytj_price_max() {
        return product_ytj_price_max;
    }

    public void setProduct_ytj_price_max(String product_ytj_price_max) {
        this.product_ytj_price_max = product_ytj_price_max;
    }

    public String getProduct_ytj_pro_number() {
        return product_ytj_pro_number;
    }

    public void setProduct_ytj_pro_number(String product_ytj_pro_number) {
        this.product_ytj_pro_number = product_ytj_pro_number;
    }

    public String getProduct_ytj_company_address() {
        return product_ytj_company_address;
    }

    public void setProduct_ytj_company_address(String product_ytj_company_address) {
        this.product_ytj_company_address = product_ytj_company_address;
    }

    public String getProduct_ytj_company_contact() {
        return product_ytj_company_contact;
    }

    public void setProduct_ytj_company_contact(String product_ytj_company_contact) {
        this.product_ytj_company_contact = product_ytj_company_contact;
    }

    public String getProduct_ytj_life() {
        return product_ytj_life;
    }

    public void setProduct_ytj_life(String product_ytj_life) {
        this.product_ytj_life = product_ytj_life;
    }

    public String getProduct_ytj_packing_style() {
        return product_ytj_packing_style;
    }

    public void setProduct_ytj_packing_style(String product_ytj_packing_style) {
        this.product_ytj_packing_style = product_ytj_packing_style;
    }

    public String getProduct_ytj_packing_type() {
        return product_ytj_packing_type;
    }

    public void setProduct_ytj_packing_type(String product_ytj_packing_type) {
        this.product_ytj_packing_type = product_ytj_packing_type;
    }

    public String getProduct_ytj_year() {
        return product_ytj_year;
    }

    public void setProduct_ytj_year(String product_ytj_year) {
        this.product_ytj_year = product_ytj_year;
    }

    public String getProduct_ytj_scene() {
        return product_ytj_scene;
    }

    public void setProduct_ytj_scene(String product_ytj_scene) {
        this.product_ytj_scene = product_ytj_scene;
    }

    /**
     * Reads the unnumbered ytj image slot, not image1.
     */
    public String getProduct_ytj_image() {
        return product_ytj_image;
    }

    public void setProduct_ytj_image(String product_ytj_image) {
        this.product_ytj_image = product_ytj_image;
    }

    public String getProduct_ytj_summary() {
        return product_ytj_summary;
    }

    public void setProduct_ytj_summary(String product_ytj_summary) {
        this.product_ytj_summary = product_ytj_summary;
    }

    public String getProduct_ytj_image2() {
        return product_ytj_image2;
    }

    public void setProduct_ytj_image2(String product_ytj_image2) {
        this.product_ytj_image2 = product_ytj_image2;
    }

    public String getProduct_ytj_image3() {
        return product_ytj_image3;
    }

    public void setProduct_ytj_image3(String product_ytj_image3) {
        this.product_ytj_image3 = product_ytj_image3;
    }

    public String getProduct_ytj_image4() {
        return product_ytj_image4;
    }

    public void setProduct_ytj_image4(String product_ytj_image4) {
        this.product_ytj_image4 = product_ytj_image4;
    }

    public String getProduct_ytj_image5() {
        return product_ytj_image5;
    }

    public void setProduct_ytj_image5(String product_ytj_image5) {
        this.product_ytj_image5 = product_ytj_image5;
    }

    public String getProduct_ytj_class() {
        return product_ytj_class;
    }

    public void setProduct_ytj_class(String product_ytj_class) {
        this.product_ytj_class = product_ytj_class;
    }

    public String getProduct_ytj_standard() {
        return product_ytj_standard;
    }

    public void setProduct_ytj_standard(String product_ytj_standard) {
        this.product_ytj_standard = product_ytj_standard;
    }

    public String getProduct_bjj_brand() {
        return product_bjj_brand;
    }

    public void setProduct_bjj_brand(String product_bjj_brand) {
        this.product_bjj_brand = product_bjj_brand;
    }

    public String getProduct_bjj_pname() {
        return product_bjj_pname;
    }

    public void setProduct_bjj_pname(String product_bjj_pname) {
        this.product_bjj_pname = product_bjj_pname;
    }

    public String getProduct_bjj_factory_name() {
        return product_bjj_factory_name;
    }

    public void setProduct_bjj_factory_name(String product_bjj_factory_name) {
        this.product_bjj_factory_name = product_bjj_factory_name;
    }

    public String getProduct_bjj_price_min() {
        return product_bjj_price_min;
    }

    public void setProduct_bjj_price_min(String product_bjj_price_min) {
        this.product_bjj_price_min = product_bjj_price_min;
    }

    public String getProduct_bjj_price_max() {
        return product_bjj_price_max;
    }

    public void setProduct_bjj_price_max(String product_bjj_price_max) {
        this.product_bjj_price_max = product_bjj_price_max;
    }

    public String getProduct_bjj_sta_number() {
        return product_bjj_sta_number;
    }

    public void setProduct_bjj_sta_number(String product_bjj_sta_number) {
        this.product_bjj_sta_number = product_bjj_sta_number;
    }

    public String getProduct_bjj_factory_address() {
        return product_bjj_factory_address;
    }

    public void setProduct_bjj_factory_address(String product_bjj_factory_address) {
        this.product_bjj_factory_address = product_bjj_factory_address;
    }

    public String getProduct_bjj_contact() {
        return product_bjj_contact;
    }

    public void setProduct_bjj_contact(String product_bjj_contact) {
        this.product_bjj_contact = product_bjj_contact;
    }

    public String getProduct_bjj_mix() {
        return product_bjj_mix;
    }

    public void setProduct_bjj_mix(String product_bjj_mix) {
        this.product_bjj_mix = product_bjj_mix;
    }

    public String getProduct_bjj_life() {
        return product_bjj_life;
    }

    public void setProduct_bjj_life(String product_bjj_life) {
        this.product_bjj_life = product_bjj_life;
    }

    public String getProduct_bjj_food() {
        return product_bjj_food;
    }

    public void setProduct_bjj_food(String product_bjj_food) {
        this.product_bjj_food = product_bjj_food;
    }

    public String getProduct_bjj_people() {
        return product_bjj_people;
    }

    public void setProduct_bjj_people(String product_bjj_people) {
        this.product_bjj_people = product_bjj_people;
    }

    public String getProduct_bjj_health() {
        return product_bjj_health;
    }

    public void setProduct_bjj_health(String product_bjj_health) {
        this.product_bjj_health = product_bjj_health;
    }

    public String getProduct_bjj_app_number() {
        return product_bjj_app_number;
    }

    public void setProduct_bjj_app_number(String product_bjj_app_number) {
        this.product_bjj_app_number = product_bjj_app_number;
    }

    public String getProduct_bjj_standard() {
        return product_bjj_standard;
    }

    public void setProduct_bjj_standard(String product_bjj_standard) {
        this.product_bjj_standard = product_bjj_standard;
    }

    /**
     * Property name keeps the double underscore, e.g. reflection-based tools see
     * product_bjj__suitable_crowd.
     */
    public String getProduct_bjj__suitable_crowd() {
        return product_bjj__suitable_crowd;
    }

    public void setProduct_bjj__suitable_crowd(String product_bjj__suitable_crowd) {
        this.product_bjj__suitable_crowd = product_bjj__suitable_crowd;
    }

    public String getProduct_bjj_consumption_amount() {
        return product_bjj_consumption_amount;
    }

    public void setProduct_bjj_consumption_amount(String product_bjj_consumption_amount) {
        this.product_bjj_consumption_amount = product_bjj_consumption_amount;
    }

    public String getProduct_bjj_storage_mode() {
        return product_bjj_storage_mode;
    }

    public void setProduct_bjj_storage_mode(String product_bjj_storage_mode) {
        this.product_bjj_storage_mode = product_bjj_storage_mode;
    }

    public String getProduct_bjj_image1() {
        return product_bjj_image1;
    }

    public void setProduct_bjj_image1(String product_bjj_image1) {
        this.product_bjj_image1 = product_bjj_image1;
    }

    public String getProduct_bjj_image2() {
        return product_bjj_image2;
    }

    public void setProduct_bjj_image2(String product_bjj_image2) {
        this.product_bjj_image2 = product_bjj_image2;
    }

    public String getProduct_bjj_image3() {
        return product_bjj_image3;
    }

    public void setProduct_bjj_image3(String product_bjj_image3) {
        this.product_bjj_image3 = product_bjj_image3;
    }

    public String getProduct_bjj_image4() {
        return product_bjj_image4;
    }

    public void setProduct_bjj_image4(String product_bjj_image4) {
        this.product_bjj_image4 = product_bjj_image4;
    }

    public String getProduct_bjj_image5() {
        return product_bjj_image5;
    }

    public void setProduct_bjj_image5(String product_bjj_image5) {
        this.product_bjj_image5 = product_bjj_image5;
    }

    /**
     * Returns the field exactly as stored; the method name mirrors the field name.
     */
    public String getProduct_bjj_Stringro() {
        return product_bjj_Stringro;
    }

    public void setProduct_bjj_Stringro(String product_bjj_Stringro) {
        this.product_bjj_Stringro = product_bjj_Stringro;
    }

    public String getProduct_bjj_class() {
        return product_bjj_class;
    }

    public void setProduct_bjj_class(String product_bjj_class) {
        this.product_bjj_class = product_bjj_class;
    }

    public String getProduct_bjj_purity() {
        return product_bjj_purity;
    }

    public void setProduct_bjj_purity(String product_bjj_purity) {
        this.product_bjj_purity = product_bjj_purity;
    }

    public String getProduct_bjj_address() {
        return product_bjj_address;
    }

    public void setProduct_bjj_address(String product_bjj_address) {
        this.product_bjj_address = product_bjj_address;
    }

    /**
     * Returns the raw text. The class defines no constants for it, so callers compare with equals
     * against their own expected values.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Reads a field declared just below these accessors. Java permits methods to use a field
     * declared later in the class body, so the placement has no effect.
     */
    public String getProduct_market_time() {
        return product_market_time;
    }

    public void setProduct_market_time(String product_market_time) {
        this.product_market_time = product_market_time;
    }

//=============黄酒
    private String product_market_time;

    public String getProduct_flavor() {
        return product_flavor;
    }

    public void setProduct_flavor(String product_flavor) {
        this.product_flavor = product_flavor;
    }

    public String getProduct_degree() {
        return product_degree;
    }

    public void setProduct_degree(String product_degree) {
        this.product_degree = product_degree;
    }

    /**
     * Returns the unprefixed content field, separate from product_wine_content,
     * product_foreign_content and product_ytj_content.
     */
    public String getProduct_content() {
        return product_content;
    }

    public void setProduct_content(String product_content) {
        this.product_content = product_content;
    }

    public String getProduct_factory_address() {
        return product_factory_address;
    }

    public void setProduct_factory_address(String product_factory_address) {
        this.product_factory_address = product_factory_address;
    }

    public String getProduct_area() {
        return product_area;
    }

    public void setProduct_area(String product_area) {
        this.product_area = product_area;
    }

    public String getProduct_series() {
        return product_series;
    }

    public void setProduct_series(String product_series) {
        this.product_series = product_series;
    }

    /**
     * Returns text. To test a range, parse this and getProduct_price_max; "150" compared with "90"
     * as strings counts as smaller.
     */
    public String getProduct_price_min() {
        return product_price_min;
    }

    public void setProduct_price_min(String product_price_min) {
        this.product_price_min = product_price_min;
    }

    public String getProduct_price_max() {
        return product_price_max;
    }

    public void setProduct_price_max(String product_price_max) {
        this.product_price_max = product_price_max;
    }

    public String getProduct_volume() {
        return product_volume;
    }

    public void setProduct_volume(String product_volume) {
        this.product_volume = product_volume;
    }

    public String getProduct_level() {
        return product_level;
    }

    public void setProduct_level(String product_level) {
        this.product_level = product_level;
    }

    public String getProduct_pro_number() {
        return product_pro_number;
    }

    public void setProduct_pro_number(String product_pro_number) {
        this.product_pro_number = product_pro_number;
    }

    public String getProduct_sta_number() {
        return product_sta_number;
    }

    public void setProduct_sta_number(String product_sta_number) {
        this.product_sta_number = product_sta_number;
    }

    public String getProduct_company_address() {
        return product_company_address;
    }

    public void setProduct_company_address(String product_company_address) {
        this.product_company_address = product_company_address;
    }

    public String getProduct_company_contact() {
        return product_company_contact;
    }

    public void setProduct_company_contact(String product_company_contact) {
        this.product_company_contact = product_company_contact;
    }

    public String getProduct_mix() {
        return product_mix;
    }

    public void setProduct_mix(String product_mix) {
        this.product_mix = product_mix;
    }

    public String getProduct_store() {
        return product_store;
    }

    public void setProduct_store(String product_store) {
        this.product_store = product_store;
    }

    public String getProduct_life() {
        return product_life;
    }

    public void setProduct_life(String product_life) {
        this.product_life = product_life;
    }

    public String getProduct_food() {
        return product_food;
    }

    public void setProduct_food(String product_food) {
        this.product_food = product_food;
    }

    public String getProduct_brand() {
        return product_brand;
    }

    public void setProduct_brand(String product_brand) {
        this.product_brand = product_brand;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_purity() {
        return product_purity;
    }

    public void setProduct_purity(String product_purity) {
        this.product_purity = product_purity;
    }

    public String getProduct_pack() {
        return product_pack;
    }

    public void setProduct_pack(String product_pack) {
        this.product_pack = product_pack;
    }

    /**
     * Returns the flag as text. No boolean conversion happens here, so "1", "true" and "yes" are
     * all just distinct strings.
     */
    public String getProduct_isagent() {
        return product_isagent;
    }

    public void setProduct_isagent(String product_isagent) {
        this.product_isagent = product_isagent;
    }

    public String getProduct_pic2() {
        return product_pic2;
    }

    public void setProduct_pic2(String product_pic2) {
        this.product_pic2 = product_pic2;
    }

    public String getProduct_pic3() {
        return product_pic3;
    }

    public void setProduct_pic3(String product_pic3) {
        this.product_pic3 = product_pic3;
    }

    public String getProduct_pic4() {
        return product_pic4;
    }

    public void setProduct_pic4(String product_pic4) {
        this.product_pic4 = product_pic4;
    }

    /**
     * Start value returned as text with no ordering check against product_agent_end.
     */
    public String getProduct_agent_start() {
        return product_agent_start;
    }

    public void setProduct_agent_start(String product_agent_start) {
        this.product_agent_start = product_agent_start;
    }

    public String getProduct_agent_end() {
        return product_agent_end;
    }

    public void setProduct_agent_end(String product_agent_end) {
        this.product_agent_end = product_agent_end;
    }

    /**
     * Stored text only. Nothing in the class compares it to the current time, so an expired value
     * is returned the same as any other.
     */
    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getProduct_summary() {
        return product_summary;
    }

    public void setProduct_summary(String product_summary) {
        this.product_summary = product_summary;
    }

    public String getProduct_class() {
        return product_class;
    }

    public void setProduct_class(String product_class) {
        this.product_class = product_class;
    }

    public String getProduct_suit() {
        return product_suit;
    }

    public void setProduct_suit(String product_suit) {
        this.product_suit = product_suit;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getForumPost() {
        return forumPost;
    }

    public void setForumPost(String forumPost) {
        this.forumPost = forumPost;
    }

    /**
     * Hands back the same list object held by the field, not a copy, so modifying the result
     * modifies this instance's pictures. It returns null if the setter was never called.
     */
    public List<String> getMessagepics() {
        return messagepics;
    }

    /**
     * Keeps the given reference. Clearing or adding to that list afterwards, by whoever holds it,
     * changes what getMessagepics returns.
     */
    public void setMessagepics(List<String> messagepics) {
        this.messagepics = messagepics;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns text. For example, comparing "99" with "100" as strings puts "99" after "100", so
     * numeric use needs parsing first.
     */
    public String getPrice_min() {
        return price_min;
    }

    public void setPrice_min(String price_min) {
        this.price_min = price_min;
    }

    public String getPrice_max() {
        return price_max;
    }

    public void setPrice_max(String price_max) {
        this.price_max = price_max;
    }

    /**
     * Returns the identifier exactly as set; equality checks should use equals.
     */
    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFavid() {
        return favid;
    }

    public void setFavid(String favid) {
        this.favid = favid;
    }

    /**
     * Count as text. A null result means it was never set, which differs from "0".
     */
    public String getFavcount() {
        return favcount;
    }

    public void setFavcount(String favcount) {
        this.favcount = favcount;
    }

    public String getProduct_pname() {
        return product_pname;
    }

    public void setProduct_pname(String product_pname) {
        this.product_pname = product_pname;
    }

    public String getProduct_pic1() {
        return product_pic1;
    }

    public void setProduct_pic1(String product_pic1) {
        this.product_pic1 = product_pic1;
    }

    /**
     * Last accessor in the class. Like every other method here, the setter below it replaces the
     * field with no validation.
     */
    public String getProduct_factory_name() {
        return product_factory_name;
    }

    public void setProduct_factory_name(String product_factory_name) {
        this.product_factory_name = product_factory_name;
    }
}
