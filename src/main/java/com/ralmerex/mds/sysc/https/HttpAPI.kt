package com.ralmerex.mds.sysc.https

/**
 * Paths are relative, since HttpClient.post and the JSON get prepend the host. Each path therefore
 * starts with "/".
 */
object HttpAPI {

    //提交订单 /App/My/makeOrder
    val MAKEORDER = "/App/My/makeOrder"
    //我的地址管理 /App/My/getAddress
    val GETADDRESS = "/App/My/getAddress"
    //搜索商品 /App/SpendMoney/search
    val SEARCH = "/App/SpendMoney/search"
    // 一分钱顶级分类接口 /App/SpendMoney/jdcate
    val JDCATE = "/App/SpendMoney/jdcate"

    val ONEGOODS = "/App/Index/oneGoods"
    //订单支付 /App/My/payOrder
    val PAYORDER = "/App/My/payOrder"
    //删除地址 /App/My/deleteAddress
    val DELETEADDRESS = "/App/My/deleteAddress"
    //获取地址详情 /App/My/getAddressDetail
    val GETADDRESSDETAIL =	"/App/My/getAddressDetail"
    //添加地址 /App/My/addAddress
    val ADDADDRESS = "/App/My/addAddress"
    //修改地址 	/App/My/updateAddress
    val UPDATEADDRESS = "/App/My/updateAddress"

    val SHENGC = "/App/City/sheng"
    val SHI = "/App/City/shi"
    val QV = "/App/City/qu"


}
