// Stand-in for the Moloco SDK's AdFormatType (a type only).
package com.moloco.sdk.publisher;

public class AdFormatType {
}
