// Stand-in for the AnyThink (TopOn) SDK's custom skip view of a splash ad.
package com.anythink.splashad.api

import android.view.View

class ATSplashSkipInfo(val skipView: View, val listener: ATSplashSkipAdListener)
