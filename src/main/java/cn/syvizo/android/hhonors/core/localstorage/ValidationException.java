/*
 * A checked exception built either bare or with a message passed to Exception.
 */
package cn.syvizo.android.hhonors.core.localstorage;

public class ValidationException extends Exception
{
	private static final long serialVersionUID = 1L;

	public ValidationException(){}
	public ValidationException(String msg){
		super(msg);
	}
}
