/*
 * Holds one custom permission name as a string constant, nested under permission.
 */
package galvevo.xnotes.islamiat;

public final class Manifest 
{
	public static final class permission 
	{
		public static final String C2D_MESSAGE = "galvevo.xnotes.islamiat.permission.C2D_MESSAGE"; 
	}
}
