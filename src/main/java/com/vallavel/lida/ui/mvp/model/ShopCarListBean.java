package com.vallavel.lida.ui.mvp.model;

/**
 * 购物车列表对象
 */
public class ShopCarListBean {
    public String cart_id;//购物车记录ID
    public String openid;//微信openid
    public String uid;//用户ID
    public String goods_id;//商品ID
    public String sku_id;//SKU ID
    public String goods_name;//商品名称
    public String goods_image;//商品图片
    public String goods_quan;//商品活动券
    public String goods_unit;//商品单位
    public String is_group;//是否参与团购
    public String sku_info;//SKU信息序列化
    public String goods_cost;//商品成本
    public String goods_price;//商品价格
    public String goods_max_quan;//商品最大可使用券数量
    public String goods_limit;//是否限购
    public String limit_num;//限购数量
    public String goods_num;//购买数量
    public String goods_total_num;//商品总数量
    public String pack_fee;//打包费
    public String is_inter;//是否按积分兑换
    public String need_inter;
    public String is_ziying;//是否自营商品
    public String goods_show;//是否在购物车显示
    public String deleted_at;//是否已经被删除
    /**
     * Only non-string field, and it starts unchecked. Counts and prices above are strings and must
     * be parsed before totalling.
     */
    public boolean isChecked = false;
}
