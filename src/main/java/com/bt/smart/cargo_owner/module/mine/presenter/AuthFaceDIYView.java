/*
 * Callbacks for the presenter's three requests: each request has one success method that takes the
 * reply string and one fail method that takes the error message.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.IBaseView;

public interface AuthFaceDIYView extends IBaseView {

    void getFaceCertificationSuccess(String res);

    void getFaceCertificationFail(String fail);

    void getFaceCertificationNewSuccess(String res);

    void getFaceCertificationNewFail(String fail);

    void getIdCardInformationCommitSuccess(String res);

    void getIdCardInformationCommitFail(String fail);
}
