package cn.syvizo.android.hhonors.core.api

import unnamed.GraphQlQueries

/** The app's API client, under the names its callers use for it. */
typealias ApiManager = GraphQlQueries

typealias GraphQLApi = GraphQlQueries

typealias ApiClient = GraphQlQueries
