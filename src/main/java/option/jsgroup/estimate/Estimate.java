package option.jsgroup.estimate;

import java.io.Serializable;

public class Estimate implements Serializable
{
	/** コード **/
	public String mCode;

	/** 名称 **/
	public String mName;

	/** 数量 **/
	public Integer mQuantity;

	/** 単価 **/
	public Integer mPrice;

	/** 金額 **/
	public Integer mAmount;

	/** 現場名 **/
	public String mGenbaName;

	/** 備考 **/
	public String mRemark;

	/** 開工部 **/
	public String mKaikoubu;

	/** 施工書名 **/
	public String mSignName;

	/** 受託番号 **/
	public String mOrderNo;

	/** 訓練仕訳番号 **/
	public String mTrainBukkenNo;
}
