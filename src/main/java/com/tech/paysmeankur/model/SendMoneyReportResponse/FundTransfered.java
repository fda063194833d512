package com.tech.paysmeankur.model.SendMoneyReportResponse;

import com.tech.paysmeankur.model.FundRecievedResponse.AllTransaction;

/**
 * A transfer the user made: the fund history entry plus the user it went to.
 */
public class FundTransfered extends AllTransaction {

    String name;
    String user_name;
    String mobile;
    String company_name;

    public String getName() {
        return name;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCompany_name() {
        return company_name;
    }
}
