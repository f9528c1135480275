package cn.syvizo.android.hhonors.core.points

import unnamed.ErrorState

/** What the legacy points page reports: a room still updating, too few points, or a failed request. */
typealias PointsAllocateError = ErrorState
