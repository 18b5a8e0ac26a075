// Stand-in for the Adjust SDK's AdjustAttribution: the value handed to the attribution-changed
// listener. The launcher reads none of its members.
package com.adjust.sdk;

public class AdjustAttribution {
}
