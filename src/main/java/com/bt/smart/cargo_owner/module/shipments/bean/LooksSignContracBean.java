package com.bt.smart.cargo_owner.module.shipments.bean;

import com.bt.smart.cargo_owner.module.order.bean.SignContractBean;

/** 查看合同地址 */
public class LooksSignContracBean extends SignContractBean {
}
