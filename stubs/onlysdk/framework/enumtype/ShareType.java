/*
 * Stand-in for an OnlySDK framework enum (the host program, not served by any registry).
 */
package onlysdk.framework.enumtype;

public enum ShareType
{
}
