/*
 * Carries the full details of one product: prices, flags, stock and click counts, category data,
 * descriptive content, attributes and images. Each field is private and has exactly one plain
 * getter and setter, with no validation, defaulting or conversion. Every value therefore reads
 * back exactly as it was set, and an unset field reads as null. Field names are in snake_case, and
 * a mapper that binds by field name matches them as written, so renaming a field changes which key
 * fills it. Nested values arrive as a CatInfoBean, lists of GoodsAttrsBean and GoodsImages, and
 * two untyped lists.
 */
package com.example.jswcrm.json.product;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes that number, and earlier serialized copies then fail to
 * load with InvalidClassException. Java serialization also needs cat_info and every element of the
 * four lists to be serializable, or writing an instance throws NotSerializableException.
 */
public class ProductDetailsContent implements Serializable{

    /**
     * The three prices are Strings and nothing here parses them. Callers must convert before any
     * arithmetic, and a non-numeric value such as "n/a" only fails at that point, for example with
     * NumberFormatException from Double.parseDouble.
     */
    private String market_price;
    private String shop_price;
    private String cost_price;
    private String keywords;
    private String goods_remark;
    private String original_img;
    /**
     * The is_ fields hold flags as Long rather than Boolean. This class defines no mapping from
     * their numbers to true or false, so callers compare the numbers themselves, and unboxing an
     * unset one throws NullPointerException.
     */
    private Long is_real;
    private Long is_on_sale;
    private Long is_free_shipping;
    /**
     * on_time, last_update and create_time are kept as Strings with no parsing, so their format is
     * whatever was set.
     */
    private String on_time;
    private Long sort;
    private Long is_recommend;
    private Long is_new;
    private Long is_hot;
    private String last_update;
    /**
     * goods_id and source_goods_id are separate Long ids. Nothing here links the two or checks
     * either one.
     */
    private Long goods_id;
    private Long goods_type;
    private Long spec_type;
    private Long give_integral;
    private Long exchange_integral;
    private Long suppliers_id;
    private String spu;
    private String sku;
    private Long source;
    private String create_time;
    private String draft_goods_code;
    private String goods_code;
    private Long source_goods_id;
    private Long status;
    private String index;
    /**
     * goods_content and goods_content_mobile are set independently, so changing one leaves the
     * other as it was.
     */
    private String goods_content;
    private String goods_content_mobile;
    private String role_title;
    private String brand_name;
    /**
     * The category is held several ways: cat_str, cat_ids, cat_info, cat_name, and cat_id with
     * extend_cat_id. These are independent fields, and nothing keeps them in step when one
     * changes.
     */
    private String cat_str;
    private String cat_ids;
    private CatInfoBean cat_info;
    private String cat_name;
    private Long cat_id;
    private Long extend_cat_id;
    private String goods_sn;
    private String goods_barcode;
    private String goods_name;
    private Long click_count;
    private Long brand_id;
    private Long store_count;
    private Long comment_count;
    /**
     * Weight is a Long, so it holds whole numbers only. A fractional value cannot be stored in it.
     */
    private Long weight;
    /**
     * goods_sys and spec_goods_price are List<?>, so their element type is unknown here. A
     * reflective mapper fills them with generic objects, and callers must check each element's
     * type before casting.
     */
    private List<?> goods_sys;
    /**
     * These typed lists keep their element class, so a reflective mapper can build GoodsAttrsBean
     * and GoodsImages objects for them.
     */
    private List<GoodsAttrsBean> goods_attrs;
    private List<?> spec_goods_price;
    private List<GoodsImages> goods_images;

    /**
     * Like every getter here, this returns the field as stored: null if it was never set. For the
     * lists, it returns the same instance the setter received, so edits through a returned list
     * change this object.
     */
    public Long getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(Long goods_id) {
        this.goods_id = goods_id;
    }

    public Long getCat_id() {
        return cat_id;
    }

    public void setCat_id(Long cat_id) {
        this.cat_id = cat_id;
    }

    public Long getExtend_cat_id() {
        return extend_cat_id;
    }

    public void setExtend_cat_id(Long extend_cat_id) {
        this.extend_cat_id = extend_cat_id;
    }

    public String getGoods_sn() {
        return goods_sn;
    }

    public void setGoods_sn(String goods_sn) {
        this.goods_sn = goods_sn;
    }

    public String getGoods_barcode() {
        return goods_barcode;
    }

    public void setGoods_barcode(String goods_barcode) {
        this.goods_barcode = goods_barcode;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public Long getClick_count() {
        return click_count;
    }

    public void setClick_count(Long click_count) {
        this.click_count = click_count;
    }

    public Long getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(Long brand_id) {
        this.brand_id = brand_id;
    }

    public Long getStore_count() {
        return store_count;
    }

    public void setStore_count(Long store_count) {
        this.store_count = store_count;
    }

    public Long getComment_count() {
        return comment_count;
    }

    public void setComment_count(Long comment_count) {
        this.comment_count = comment_count;
    }

    public Long getWeight() {
        return weight;
    }

    public void setWeight(Long weight) {
        this.weight = weight;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getGoods_remark() {
        return goods_remark;
    }

    public void setGoods_remark(String goods_remark) {
        this.goods_remark = goods_remark;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public Long getIs_real() {
        return is_real;
    }

    public void setIs_real(Long is_real) {
        this.is_real = is_real;
    }

    public Long getIs_on_sale() {
        return is_on_sale;
    }

    public void setIs_on_sale(Long is_on_sale) {
        this.is_on_sale = is_on_sale;
    }

    public Long getIs_free_shipping() {
        return is_free_shipping;
    }

    public void setIs_free_shipping(Long is_free_shipping) {
        this.is_free_shipping = is_free_shipping;
    }

    public String getOn_time() {
        return on_time;
    }

    public void setOn_time(String on_time) {
        this.on_time = on_time;
    }

    public Long getSort() {
        return sort;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }

    public Long getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(Long is_recommend) {
        this.is_recommend = is_recommend;
    }

    public Long getIs_new() {
        return is_new;
    }

    public void setIs_new(Long is_new) {
        this.is_new = is_new;
    }

    public Long getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(Long is_hot) {
        this.is_hot = is_hot;
    }

    public String getLast_update() {
        return last_update;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public Long getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(Long goods_type) {
        this.goods_type = goods_type;
    }

    public Long getSpec_type() {
        return spec_type;
    }

    public void setSpec_type(Long spec_type) {
        this.spec_type = spec_type;
    }

    public Long getGive_integral() {
        return give_integral;
    }

    public void setGive_integral(Long give_integral) {
        this.give_integral = give_integral;
    }

    public Long getExchange_integral() {
        return exchange_integral;
    }

    public void setExchange_integral(Long exchange_integral) {
        this.exchange_integral = exchange_integral;
    }

    public Long getSuppliers_id() {
        return suppliers_id;
    }

    public void setSuppliers_id(Long suppliers_id) {
        this.suppliers_id = suppliers_id;
    }

    public String getSpu() {
        return spu;
    }

    public void setSpu(String spu) {
        this.spu = spu;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public Long getSource() {
        return source;
    }

    public void setSource(Long source) {
        this.source = source;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDraft_goods_code() {
        return draft_goods_code;
    }

    public void setDraft_goods_code(String draft_goods_code) {
        this.draft_goods_code = draft_goods_code;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public Long getSource_goods_id() {
        return source_goods_id;
    }

    public void setSource_goods_id(Long source_goods_id) {
        this.source_goods_id = source_goods_id;
    }

    /**
     * A Long whose values are not defined in this class. No other field or method depends on it.
     */
    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getGoods_content() {
        return goods_content;
    }

    public void setGoods_content(String goods_content) {
        this.goods_content = goods_content;
    }

    public String getGoods_content_mobile() {
        return goods_content_mobile;
    }

    public void setGoods_content_mobile(String goods_content_mobile) {
        this.goods_content_mobile = goods_content_mobile;
    }

    public String getRole_title() {
        return role_title;
    }

    public void setRole_title(String role_title) {
        this.role_title = role_title;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getCat_str() {
        return cat_str;
    }

    public void setCat_str(String cat_str) {
        this.cat_str = cat_str;
    }

    public String getCat_ids() {
        return cat_ids;
    }

    public void setCat_ids(String cat_ids) {
        this.cat_ids = cat_ids;
    }

    /**
     * Returns the stored CatInfoBean reference itself, so changing the returned object changes
     * this product's category info.
     */
    public CatInfoBean getCat_info() {
        return cat_info;
    }

    public void setCat_info(CatInfoBean cat_info) {
        this.cat_info = cat_info;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public List<?> getGoods_sys() {
        return goods_sys;
    }

    public void setGoods_sys(List<?> goods_sys) {
        this.goods_sys = goods_sys;
    }

    /**
     * Returns the stored list, not a copy. It is null when no attributes were set, so callers that
     * iterate it must check for null first.
     */
    public List<GoodsAttrsBean> getGoods_attrs() {
        return goods_attrs;
    }

    public void setGoods_attrs(List<GoodsAttrsBean> goods_attrs) {
        this.goods_attrs = goods_attrs;
    }

    public List<?> getSpec_goods_price() {
        return spec_goods_price;
    }

    public void setSpec_goods_price(List<?> spec_goods_price) {
        this.spec_goods_price = spec_goods_price;
    }

    public List<GoodsImages> getGoods_images() {
        return goods_images;
    }

    /**
     * Stores the caller's list reference, so the caller and this object share one list afterwards.
     */
    public void setGoods_images(List<GoodsImages> goods_images) {
        this.goods_images = goods_images;
    }

}
