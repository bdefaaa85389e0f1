// Stand-in for the ad and analytics service's kinds of content that ActivityHooks.attachContent
// would place; that service is not part of this build, and NONE is the only kind the pages ask for.
package com.Velsavel.FNAF4;

public enum ContentMode
{
NONE
}
