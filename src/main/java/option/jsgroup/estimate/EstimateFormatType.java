package option.jsgroup.estimate;

/**
 * 見積りCSVファイルのフォーマット。
 */
public enum EstimateFormatType
{
//	項目コード,項目名,数量,単価,金額
	/**
	 * TIOS
	 */
	TIOS,

//	現場名,備考,開工部,施工書名,受託番号,訓練仕訳番号,コード,数量
	/**
	 * TopicsPro
	 */
	TopicsPro,
}
