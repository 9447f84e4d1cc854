/*
 * Holds the application name constant for genmaterial.
 */
package option.jsgroup.server;

public class JSGGenMaterialDefine
{
	/**
	 * genmaterialのアプリケーション名称です。
	 */
	public static final String APP_NAME = "genmaterial";
}
