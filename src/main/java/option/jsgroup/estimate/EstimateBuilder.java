/*
 * Fills one Estimate through chained setters, each storing its argument in the matching public
 * field and returning this builder so calls can be strung together. getResult hands back the same
 * instance the setters write to, so setters called afterwards still change the returned estimate.
 */
package option.jsgroup.estimate;

public class EstimateBuilder
{
	Estimate mEst = new Estimate();

	public EstimateBuilder code(String code)
	{
		mEst.mCode = code;
		return this;
	}

	public EstimateBuilder name(String name)
	{
		mEst.mName = name;
		return this;
	}

	/**
	 * The int argument is boxed into the Integer field, so a numeric field is null only if its
	 * setter is never called.
	 */
	public EstimateBuilder quantity(int quantity)
	{
		mEst.mQuantity = quantity;
		return this;
	}

	public EstimateBuilder price(int price)
	{
		mEst.mPrice = price;
		return this;
	}

	public EstimateBuilder amount(int amount)
	{
		mEst.mAmount = amount;
		return this;
	}

	public EstimateBuilder genbaName(String genbaName)
	{
		mEst.mGenbaName = genbaName;
		return this;
	}

	public EstimateBuilder remark(String remark)
	{
		mEst.mRemark = remark;
		return this;
	}

	public EstimateBuilder kaikoubu(String kaikoubu)
	{
		mEst.mKaikoubu = kaikoubu;
		return this;
	}

	public EstimateBuilder signName(String signName)
	{
		mEst.mSignName = signName;
		return this;
	}

	public EstimateBuilder orderNo(String orderNo)
	{
		mEst.mOrderNo = orderNo;
		return this;
	}

	public EstimateBuilder trainBukkenNo(String trainBukkenNo)
	{
		mEst.mTrainBukkenNo = trainBukkenNo;
		return this;
	}

	public Estimate getResult()
	{
		return mEst;
	}

}
