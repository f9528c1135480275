/*
 * Holds one fixed campaign payload as a JSON text constant, so other code can read a campaign, its
 * tabs, their filters and their hotel lists from one place. Nothing here parses or checks the
 * text; any reader has to parse it into its own model. The payload nests a campaign resource under
 * "data", and inside it a campaign "data" object whose "tabs" array carries each tab's visuals,
 * filter definitions and hotels. Tabs tie filters to hotels by name: each filter definition's
 * "field" value is looked up as a key inside a hotel's "filterProps" object.
 */
package unnamed

/**
 * Being a Kotlin object, there is one instance, and the string is built once when the class is
 * first initialized, then shared by every caller as an immutable String. The payload holds 4 tabs
 * with 4, 3, 3 and 3 hotels. The first tab defines filter1 to filter4, and only filter1 is
 * single-select. The other tabs define only filter1 and filter2, yet their hotels still carry
 * filter3 and filter4. In every hotel filter4 is null. Some hotels have no leadTime, duration,
 * startTime or endTime. "postURL" is either null or missing. One "ctyhocn" value appears twice in
 * the second tab.
 */
object CampaignConfig {
    @JvmField
    val campaignJson = """
    {
    "data": {
        "campaignResource": {
            "campaignCode": "sclp",
            "campaignInternalTrackingCode": "",
            "data": {
                "title": "额外赠积分 入住享优惠",
                "sharingLink": "(WeChat)pages/SearchEntryFormPage/index?type=launchCampaign&keyword=Q224RG",
                "keyVisuals": [
                    {
                        "url": "https://imgp.media.example/cp/ckr4cgpid000015d60a52b0kv.mp4",
                        "deeplink": "",
                        "type": "video",
                        "postURL": "https://imgp.media.example/%E6%98%A5%E6%97%A5%E8%B5%8F%E8%8A%B12.jpg"
                    },
                    {
                        "url": "https://imgp.media.example/cp/e042vdjqt4.jpeg",
                        "deeplink": "",
                        "type": "image"
                    },
                    {
                        "url": "https://imgp.media.example/cp/e042vdjqt4.jpeg",
                        "deeplink": "",
                        "type": "image"
                    }
                ],
                "tabs": [
                    {
                        "title": "非遗体验",
                        "keyVisuals": [
                            {
                                "deeplink": "",
                                "type": "video",
                                "url": "https://imgp.media.example/cp/e042vdjqt4.jpeg"
                            },
                            {
                                "deeplink": "",
                                "type": "video",
                                "url": "https://imgp.media.example/1600.20170822104746787JKdTHoh.jpg"
                            },
                            {
                                "deeplink": "",
                                "type": "video",
                                "url": "https://imgp.media.example/1600.20150418185638435ioGF0eM.jpg"
                            },
                            {
                                "deeplink": "",
                                "type": "video",
                                "url": "https://img.forum.example/avatars/sample_0.jpg?64"
                            },
                            {
                                "deeplink": "",
                                "type": "video",
                                "url": "https://imgp.media.example/1600.20150418185638435ioGF0eM.jpg"
                            },
                             {
                                "deeplink": "",
                                "type": "video",
                                "url": "https://imgp.media.example/1600.202406251216180773u4eJ8r.jpg"
                            },
                             {
                                "deeplink": "",
                                "type": "video",
                                "url": "https://imgp.media.example/1600.20150418185638435ioGF0eM.jpg"
                            }
                        ],
                        "filterDefinitions": [
                            {
                                "type": "city",
                                "field": "filter1",
                                "displayName": "城市",
                                "multipleSelect": false
                            },
                            {
                                "type": "brandCode",
                                "field": "filter2",
                                "displayName": "品牌",
                                "multipleSelect": true
                            },
                            {
                                "type": "type",
                                "field": "filter3",
                                "displayName": "类型",
                                "multipleSelect": true
                            },
                            {
                                "type": "area",
                                "field": "filter4",
                                "displayName": "区域",
                                "multipleSelect": true
                            }
                        ],
                        "hotels": [
                            {
                                "ctyhocn": "SHAWAWA",
                                "name": "示例宾馆甲",
                                "description": "这是一段很长的文本，需要测试是否能够正确显示两行，这是第二行文本，用来测试是否能够正确截断。这是第三行文本，应该被截断。这是第四行，为啥呢，我就不行了",
                                "isNewHotel": true,
                                "seniorRate": true,
                                "corporateCode": "企业账号",
                              
                                "promotion": "预订即享 1,000 至多 3,000 积分奖励",
                                "deeplink": "type=searchByHotelCtyhocn&keyword=SHAWAWA&duration=3&leadTime=2&senior=true&search=true&corporateCode=566889",
                                "coverImage": {
                                    "url": "https://imgp.media.example/1600.20150418185638435ioGF0eM.jpg"
                                },
                                "tagImage": {
                                    "url": "https://imgp.media.example/cp/kbxn6l27fu.png"
                                },
                                "vr": {
                                    "link": "https://www.720yun.com/vr/88bjO5wm5O6",
                                    "icon": {
                                        "url": "https://imgs.media.example/cp/lzgkh792v8.png"
                                    }
                                },
                                "open": {
                                    "time": "",
                                    "prefix": "开业时间"
                                },
                                "carousel": [
                                    {
                                        "url": "https://imgp.media.example/cp/ckr4cgpid000015d60a52b0kv.mp4",
                                        "type": "video",
                                        "postURL": "https://imgs.media.example/cp/o3nrq3km67.jpeg"
                                    },
                                    {
                                        "url": "https://imgs.media.example/cp/tug2590u01.jpeg",
                                        "type": "image",
                                        "postURL": null
                                    }
                                ],
                                "startTime": "2025-04-30T16:00:00.000Z",
                                "endTime": "2025-06-30T16:00:00.000Z",
                                "filterProps": {
                                    "filter1": [
                                        "上海"
                                    ],
                                    "filter2": [
                                        "WA"
                                    ],
                                    "filter3": [
                                        "度假",
                                        "商务",
                                        "亲子"
                                    ],
                                    "filter4": null
                                }
                            },
                             {
                                "ctyhocn": "PEKANHX",
                                "name": "示例宾馆乙",
                                "description": "福湾谧境，美人鱼与阿福的海湾桃源；深度体验渔村文化，拾海岛之趣",
                                "isNewHotel": true,
                                "seniorRate": true,
                                "corporateCode": "企业账号",
                                "leadTime": 2,
                                "duration": 3,
                                "promotion": "预订即享 1,000 至多 3,000 积分奖励",
                                "deeplink": "type=searchByHotelCtyhocn&keyword=SHAWAWA&duration=3&leadTime=2&senior=true&search=true&corporateCode=566889",
                                "coverImage": {
                                    "url": "https://imgp.media.example/1600.20230307140325528QAh031j.jpg"
                                },
                                "tagImage": {
                                    "url": "https://imgp.media.example/cp/kbxn6l27fu.png"
                                },
                                "vr": {
                                    "link": "https://www.720yun.com/vr/88bjO5wm5O6",
                                    "icon": {
                                        "url": "https://imgs.media.example/cp/lzgkh792v8.png"
                                    }
                                },
                                "open": {
                                    "time": "2018-08-08",
                                    "prefix": "开业时间"
                                },
                                "carousel": [
                                    {
                                        "url": "https://imgp.media.example/cp/ckr4cgpid000015d60a52b0kv.mp4",
                                        "type": "video",
                                        "postURL": "https://imgs.media.example/cp/o3nrq3km67.jpeg"
                                    },
                                    {
                                        "url": "https://imgs.media.example/cp/tug2590u01.jpeg",
                                        "type": "image",
                                        "postURL": null
                                    }
                                ],
                                "startTime": "2025-04-30T16:00:00.000Z",
                                "endTime": "2025-06-30T16:00:00.000Z",
                                "filterProps": {
                                    "filter1": [
                                        "北京"
                                    ],
                                    "filter2": [
                                        "DI"
                                    ],
                                    "filter3": [
                                        "度假",
                                        "亲子"
                                    ],
                                    "filter4": null
                                }
                            },
                            {
                                "ctyhocn": "NKGNSHI",
                                "name": "示例宾馆丙",
                                "description": "邻牛首山景区，每间客房配独立阳台，饱览牛首四季美景；更有超400平米儿童乐园，是三代出游无忧之",
                                "isNewHotel": false,
                                "seniorRate": true,
                                "corporateCode": "企业账号",
                                "leadTime": 5,
                                "duration": 5,
                                "promotion": "预订即享 1,000 至多 3,000 积分奖励",
                                "deeplink": "type=searchByHotelCtyhocn&keyword=XXXX&duration=xxx&leadTime=xxx&corporateCode=xxx&senior=xxx&search=true",
                                "coverImage": {
                                    "url": "https://imgp.media.example/1600.20150418185638435ioGF0eM.jpg"
                                },
                                "tagImage": {
                                    "url": "https://imgp.media.example/cp/kbxn6l27fu.png"
                                },
                                "vr": {
                                    "link": "https://www.720yun.com/vr/88bjO5wm5O6",
                                    "icon": {
                                        "url": "https://imgs.media.example/cp/lzgkh792v8.png"
                                    }
                                },
                                "open": {
                                    "time": "2018-08-08",
                                    "prefix": "开业时间"
                                },
                                "carousel": [
                                    {
                                        "url": "https://imgp.media.example/cp/ckr4cgpid000015d60a52b0kv.mp4",
                                        "type": "video",
                                        "postURL": "https://imgs.media.example/cp/o3nrq3km67.jpeg"
                                    },
                                    {
                                        "url": "https://imgs.media.example/cp/tug2590u01.jpeg",
                                        "type": "image",
                                        "postURL": null
                                    }
                                ],
                                "filterProps": {
                                    "filter1": [
                                        "南京"
                                    ],
                                    "filter2": [
                                        "WA"
                                    ],
                                    "filter3": [
                                        "度假",
                                        "亲子"
                                    ],
                                    "filter4": null
                                }
                            },
                            {
                                "ctyhocn": "BJSDXGI",
                                "name": "示例宾馆丁",
                                "description": "邻牛首山景区，每间客房配独立阳台，饱览牛首四季美景；更有超400平米儿童乐园，是三代出游无忧之",
                                "isNewHotel": false,
                                "seniorRate": true,
                                "corporateCode": "企业账号",
                                "leadTime": 5,
                                "duration": 5,
                                "promotion": "预订即享 1,000 至多 3,000 积分奖励",
                                "deeplink": "type=searchByHotelCtyhocn&keyword=XXXX&duration=xxx&leadTime=xxx&corporateCode=xxx&senior=xxx&search=true",
                                "coverImage": {
                                    "url": "https://imgp.media.example/1600.20150418185638435ioGF0eM.jpg"
                                },
                                "tagImage": {
                                    "url": "https://imgp.media.example/cp/kbxn6l27fu.png"
                                },
                                "vr": {
                                    "link": "https://www.720yun.com/vr/88bjO5wm5O6",
                                    "icon": {
                                        "url": "https://imgs.media.example/cp/lzgkh792v8.png"
                                    }
                                },
                                "open": {
                                    "time": "2018-08-08",
                                    "prefix": "开业时间"
                                },
                                "carousel": [
                                    {
                                        "url": "https://imgp.media.example/cp/ckr4cgpid000015d60a52b0kv.mp4",
                                        "type": "video",
                                        "postURL": "https://imgs.media.example/cp/o3nrq3km67.jpeg"
                                    },
                                    {
                                        "url": "https://imgs.media.example/cp/tug2590u01.jpeg",
                                        "type": "image",
                                        "postURL": null
                                    }
                                ],
                                "filterProps": {
                                    "filter1": [
                                        "北京"
                                    ],
                                    "filter2": [
                                        "CH"
                                    ],
                                    "filter3": [
                                        "度假",
                                        "机场"
                                    ],
                                    "filter4": null
                                }
                            }
                        ]
                    },
                        {
                        "title": "亲子时光",
                        "keyVisuals": [
                            {
                                "deeplink": "",
                                "type": "video",
                                "url": "https://imgp.media.example/%E6%98%A5%E6%97%A5%E8%B5%8F%E8%8A%B12.jpg"
                            }
                        ],
                        "filterDefinitions": [
                            {
                                "type": "city",
                                "field": "filter1",
                                "displayName": "城市",
                                "multipleSelect": false
                            },
                            {
                                "type": "brandCode",
                                "field": "filter2",
                                "displayName": "品牌",
                                "multipleSelect": true
                            }
                        ],
                        "hotels": [
                            {
                                "ctyhocn": "SHAWAWA",
                                "name": "示例宾馆戊",
                                "description": "这是一段很长的文本，需要测试是否能够正确显示两行，这是第二行文本，用来测试是否能够正确截断。这是第三行文本，应该被截断。这是第四行，为啥呢，我就不行了",
                                "isNewHotel": true,
                                "seniorRate": true,
                                "corporateCode": "企业账号",
                                "leadTime": 2,
                                "duration": 3,
                                "promotion": "预订即享 1,000 至多 3,000 积分奖励",
                                "deeplink": "type=searchByHotelCtyhocn&keyword=XXXX&duration=xxx&leadTime=xxx&corporateCode=xxx&senior=xxx&search=true",
                                "coverImage": {
                                    "url": "https://imgp.media.example/1600.20150418185638435ioGF0eM.jpg"
                                },
                                "tagImage": {
                                    "url": "https://imgp.media.example/cp/kbxn6l27fu.png"
                                },
                                "vr": {
                                    "link": "https://www.720yun.com/vr/88bjO5wm5O6",
                                    "icon": {
                                        "url": "https://imgs.media.example/cp/lzgkh792v8.png"
                                    }
                                },
                                "open": {
                                    "time": "2018-08-08",
                                    "prefix": "开业时间"
                                },
                                "carousel": [
                                    {
                                        "url": "https://imgp.media.example/cp/ckr4cgpid000015d60a52b0kv.mp4",
                                        "type": "video",
                                        "postURL": "https://imgs.media.example/cp/o3nrq3km67.jpeg"
                                    },
                                    {
                                        "url": "https://imgs.media.example/cp/tug2590u01.jpeg",
                                        "type": "image",
                                        "postURL": null
                                    }
                                ],
                                "startTime": "2025-04-30T16:00:00.000Z",
                                "endTime": "2025-06-30T16:00:00.000Z",
                                "filterProps": {
                                    "filter1": [
                                        "福州"
                                    ],
                                    "filter2": [
                                        "WA"
                                    ],
                                    "filter3": [
                                        "度假",
                                        "游戏"
                                    ],
                                    "filter4": null
                                }
                            },
                            {
                                "ctyhocn": "BJSWAWA",
                                "name": "厦门哈哈",
                                "description": "示例宾馆甲是一座拥有传奇色彩、恒久建筑与深厚历史的奢华酒店。",
                                "isNewHotel": false,
                                "seniorRate": true,
                                "corporateCode": "企业账号",
                                "leadTime": 5,
                                "duration": 5,
                                "promotion": "预订即享 1,000 至多 3,000 积分奖励",
                                "deeplink": "type=searchByHotelCtyhocn&keyword=XXXX&duration=xxx&leadTime=xxx&corporateCode=xxx&senior=xxx&search=true",
                                "coverImage": {
                                    "url": "https://imgp.media.example/1600.20150418185638435ioGF0eM.jpg"
                                },
                                "tagImage": {
                                    "url": "https://imgp.media.example/cp/kbxn6l27fu.png"
                                },
                                "vr": {
                                    "link": "https://www.720yun.com/vr/88bjO5wm5O6",
                                    "icon": {
                                        "url": "https://imgs.media.example/cp/lzgkh792v8.png"
                                    }
                                },
                                "open": {
                                    "time": "2018-08-08",
                                    "prefix": "开业时间"
                                },
                                "carousel": [
                                    {
                                        "url": "https://imgp.media.example/cp/ckr4cgpid000015d60a52b0kv.mp4",
                                        "type": "video",
                                        "postURL": "https://imgs.media.example/cp/o3nrq3km67.jpeg"
                                    },
                                    {
                                        "url": "https://imgs.media.example/cp/tug2590u01.jpeg",
                                        "type": "image",
                                        "postURL": null
                                    }
                                ],
                                "filterProps": {
                                    "filter1": [
                                        "厦门"
                                    ],
                                    "filter2": [
                                        "WA"
                                    ],
                                    "filter3": [
                                        "免费停车场",
                                        "亲子"
                                    ],
                                    "filter4": null
                                }
                            },
                            {
                                "ctyhocn": "BJSWAWA",
                                "name": "示例宾馆己",
                                "description": "示例宾馆甲是一座拥有传奇色彩、恒久建筑与深厚历史的奢华酒店。",
                                "isNewHotel": false,
                                "seniorRate": true,
                                "corporateCode": "企业账号",
                                "promotion": "预订即享 1,000 至多 3,000 积分奖励",
                                "deeplink": "type=searchByHotelCtyhocn&keyword=XXXX&duration=xxx&leadTime=xxx&corporateCode=xxx&senior=xxx&search=true",
                                "coverImage": {
                                    "url": "https://imgp.media.example/1600.20150418185638435ioGF0eM.jpg"
                                },
                                "tagImage": {
                                    "url": "https://imgp.media.example/cp/kbxn6l27fu.png"
                                },
                                "vr": {
                                    "link": "https://www.720yun.com/vr/88bjO5wm5O6",
                                    "icon": {
                                        "url": "https://imgs.media.example/cp/lzgkh792v8.png"
                                    }
                                },
                                "open": {
                                    "time": "2018-08-08",
                                    "prefix": "开业时间"
                                },
                                "carousel": [
                                    {
                                        "url": "https://imgp.media.example/cp/ckr4cgpid000015d60a52b0kv.mp4",
                                        "type": "video",
                                        "postURL": "https://imgs.media.example/cp/o3nrq3km67.jpeg"
                                    },
                                    {
                                        "url": "https://imgs.media.example/cp/tug2590u01.jpeg",
                                        "type": "image",
                                        "postURL": null
                                    }
                                ],
                                "filterProps": {
                                    "filter1": [
                                        "温州"
                                    ],
                                    "filter2": [
                                        "HH"
                                    ],
                                    "filter3": [
                                        "矿池",
                                        "亲子"
                                    ],
                                    "filter4": null
                                }
                            }
                        ]
                    },
                        {
                        "title": "快来看爱看",
                        "keyVisuals": [
                            {
                                "url": "https://imgp.media.example/cp/ckr4cgpid000015d60a52b0kv.mp4",
                                "deeplink": "",
                                "type": "video",
                                "postURL": "https://imgp.media.example/%E6%98%A5%E6%97%A5%E8%B5%8F%E8%8A%B12.jpg"
                            }
                        ],
                        "filterDefinitions": [
                            {
                                "type": "city",
                                "field": "filter1",
                                "displayName": "城市",
                                "multipleSelect": false
                            },
                            {
                                "type": "brandCode",
                                "field": "filter2",
                                "displayName": "品牌",
                                "multipleSelect": true
                            }
                        ],
                        "hotels": [
                            {
                                "ctyhocn": "SHAWAWA",
                                "name": "示例宾馆戊",
                                "description": "示例宾馆戊、恒久建筑与深厚历史的奢华酒店。",
                                "isNewHotel": true,
                                "seniorRate": true,
                                "corporateCode": "企业账号",
                                "promotion": "预订即享 1,000 至多 3,000 积分奖励",
                                "deeplink": "type=searchByHotelCtyhocn&keyword=XXXX&duration=xxx&leadTime=xxx&corporateCode=xxx&senior=xxx&search=true",
                                "coverImage": {
                                    "url": "https://imgp.media.example/1600.20150418185638435ioGF0eM.jpg"
                                },
                                "tagImage": {
                                    "url": "https://imgp.media.example/cp/kbxn6l27fu.png"
                                },
                                "vr": {
                                    "link": "https://www.720yun.com/vr/88bjO5wm5O6",
                                    "icon": {
                                        "url": "https://imgs.media.example/cp/lzgkh792v8.png"
                                    }
                                },
                                "open": {
                                    "time": "2018-08-08",
                                    "prefix": "开业时间"
                                },
                                "carousel": [
                                    {
                                        "url": "https://imgp.media.example/cp/ckr4cgpid000015d60a52b0kv.mp4",
                                        "type": "video",
                                        "postURL": "https://imgs.media.example/cp/o3nrq3km67.jpeg"
                                    },
                                    {
                                        "url": "https://imgs.media.example/cp/tug2590u01.jpeg",
                                        "type": "image",
                                        "postURL": null
                                    }
                                ],
                                "startTime": "2025-04-30T16:00:00.000Z",
                                "endTime": "2025-06-30T16:00:00.000Z",
                                "filterProps": {
                                    "filter1": [
                                        "福州"
                                    ],
                                    "filter2": [
                                        "WA"
                                    ],
                                    "filter3": [
                                        "度假",
                                        "游戏"
                                    ],
                                    "filter4": null
                                }
                            },
                            {
                                "ctyhocn": "BJSWAWA",
                                "name": "厦门哈哈",
                                "description": "示例宾馆甲是一座拥有传奇色彩、恒久建筑与深厚历史的奢华酒店。",
                                "isNewHotel": false,
                                "seniorRate": true,
                                "corporateCode": "企业账号",
                       
                                "promotion": "预订即享 1,000 至多 3,000 积分奖励",
                                "deeplink": "type=searchByHotelCtyhocn&keyword=XXXX&duration=xxx&leadTime=xxx&corporateCode=xxx&senior=xxx&search=true",
                                "coverImage": {
                                    "url": "https://imgp.media.example/1600.20150418185638435ioGF0eM.jpg"
                                },
                                "tagImage": {
                                    "url": "https://imgp.media.example/cp/kbxn6l27fu.png"
                                },
                                "vr": {
                                    "link": "https://www.720yun.com/vr/88bjO5wm5O6",
                                    "icon": {
                                        "url": "https://imgs.media.example/cp/lzgkh792v8.png"
                                    }
                                },
                                "open": {
                                    "time": "2018-08-08",
                                    "prefix": "开业时间"
                                },
                                "carousel": [
                                    {
                                        "url": "https://imgp.media.example/cp/ckr4cgpid000015d60a52b0kv.mp4",
                                        "type": "video",
                                        "postURL": "https://imgs.media.example/cp/o3nrq3km67.jpeg"
                                    },
                                    {
                                        "url": "https://imgs.media.example/cp/tug2590u01.jpeg",
                                        "type": "image",
                                        "postURL": null
                                    }
                                ],
                                "filterProps": {
                                    "filter1": [
                                        "厦门"
                                    ],
                                    "filter2": [
                                        "WA"
                                    ],
                                    "filter3": [
                                        "免费停车场",
                                        "亲子"
                                    ],
                                    "filter4": null
                                }
                            },
                            {
                                "ctyhocn": "BJSWAWA",
                                "name": "示例宾馆己",
                                "description": "示例宾馆甲是一座拥有传奇色彩、恒久建筑与深厚历史的奢华酒店。",
                                "isNewHotel": false,
                                "seniorRate": true,
                                "corporateCode": "企业账号",
                       
                                "promotion": "预订即享 1,000 至多 3,000 积分奖励",
                                "deeplink": "type=searchByHotelCtyhocn&keyword=XXXX&duration=xxx&leadTime=xxx&corporateCode=xxx&senior=xxx&search=true",
                                "coverImage": {
                                    "url": "https://imgp.media.example/1600.20150418185638435ioGF0eM.jpg"
                                },
                                "tagImage": {
                                    "url": "https://imgp.media.example/cp/kbxn6l27fu.png"
                                },
                                "vr": {
                                    "link": "https://www.720yun.com/vr/88bjO5wm5O6",
                                    "icon": {
                                        "url": "https://imgs.media.example/cp/lzgkh792v8.png"
                                    }
                                },
                                "open": {
                                    "time": "2018-08-08",
                                    "prefix": "开业时间"
                                },
                                "carousel": [
                                    {
                                        "url": "https://imgp.media.example/cp/ckr4cgpid000015d60a52b0kv.mp4",
                                        "type": "video",
                                        "postURL": "https://imgs.media.example/cp/o3nrq3km67.jpeg"
                                    },
                                    {
                                        "url": "https://imgs.media.example/cp/tug2590u01.jpeg",
                                        "type": "image",
                                        "postURL": null
                                    }
                                ],
                                "filterProps": {
                                    "filter1": [
                                        "温州"
                                    ],
                                    "filter2": [
                                        "HH"
                                    ],
                                    "filter3": [
                                        "矿池",
                                        "亲子"
                                    ],
                                    "filter4": null
                                }
                            }
                        ]
                    }
                    ,
                        {
                        "title": "测试的第四个",
                        "keyVisuals": [
                            {
                                "url": "https://imgp.media.example/cp/ckr4cgpid000015d60a52b0kv.mp4",
                                "deeplink": "",
                                "type": "video",
                                "postURL": "https://imgp.media.example/%E6%98%A5%E6%97%A5%E8%B5%8F%E8%8A%B12.jpg"
                            }
                        ],
                        "filterDefinitions": [
                            {
                                "type": "city",
                                "field": "filter1",
                                "displayName": "城市",
                                "multipleSelect": false
                            },
                            {
                                "type": "brandCode",
                                "field": "filter2",
                                "displayName": "品牌",
                                "multipleSelect": true
                            }
                        ],
                        "hotels": [
                            {
                                "ctyhocn": "SHAWAWA",
                                "name": "示例宾馆戊",
                                "description": "示例宾馆戊、恒久建筑与深厚历史的奢华酒店。",
                                "isNewHotel": true,
                                "seniorRate": true,
                                "corporateCode": "企业账号",
                       
                                "promotion": "预订即享 1,000 至多 3,000 积分奖励",
                                "deeplink": "type=searchByHotelCtyhocn&keyword=XXXX&duration=xxx&leadTime=xxx&corporateCode=xxx&senior=xxx&search=true",
                                "coverImage": {
                                    "url": "https://imgp.media.example/1600.20150418185638435ioGF0eM.jpg"
                                },
                                "tagImage": {
                                    "url": "https://imgp.media.example/cp/kbxn6l27fu.png"
                                },
                                "vr": {
                                    "link": "https://www.720yun.com/vr/88bjO5wm5O6",
                                    "icon": {
                                        "url": "https://imgs.media.example/cp/lzgkh792v8.png"
                                    }
                                },
                                "open": {
                                    "time": "2018-08-08",
                                    "prefix": "开业时间"
                                },
                                "carousel": [
                                    {
                                        "url": "https://imgp.media.example/cp/ckr4cgpid000015d60a52b0kv.mp4",
                                        "type": "video",
                                        "postURL": "https://imgs.media.example/cp/o3nrq3km67.jpeg"
                                    },
                                    {
                                        "url": "https://imgs.media.example/cp/tug2590u01.jpeg",
                                        "type": "image",
                                        "postURL": null
                                    }
                                ],
                                "startTime": "2025-04-30T16:00:00.000Z",
                                "endTime": "2025-06-30T16:00:00.000Z",
                                "filterProps": {
                                    "filter1": [
                                        "福州"
                                    ],
                                    "filter2": [
                                        "WA"
                                    ],
                                    "filter3": [
                                        "度假",
                                        "游戏"
                                    ],
                                    "filter4": null
                                }
                            },
                            {
                                "ctyhocn": "BJSWAWA",
                                "name": "厦门哈哈",
                                "description": "示例宾馆甲是一座拥有传奇色彩、恒久建筑与深厚历史的奢华酒店。",
                                "isNewHotel": false,
                                "seniorRate": true,
                                "corporateCode": "企业账号",
                
                                "promotion": "预订即享 1,000 至多 3,000 积分奖励",
                                "deeplink": "type=searchByHotelCtyhocn&keyword=XXXX&duration=xxx&leadTime=xxx&corporateCode=xxx&senior=xxx&search=true",
                                "coverImage": {
                                    "url": "https://imgp.media.example/1600.20150418185638435ioGF0eM.jpg"
                                },
                                "tagImage": {
                                    "url": "https://imgp.media.example/cp/kbxn6l27fu.png"
                                },
                                "vr": {
                                    "link": "https://www.720yun.com/vr/88bjO5wm5O6",
                                    "icon": {
                                        "url": "https://imgs.media.example/cp/lzgkh792v8.png"
                                    }
                                },
                                "open": {
                                    "time": "2018-08-08",
                                    "prefix": "开业时间"
                                },
                                "carousel": [
                                    {
                                        "url": "https://imgp.media.example/cp/ckr4cgpid000015d60a52b0kv.mp4",
                                        "type": "video",
                                        "postURL": "https://imgs.media.example/cp/o3nrq3km67.jpeg"
                                    },
                                    {
                                        "url": "https://imgs.media.example/cp/tug2590u01.jpeg",
                                        "type": "image",
                                        "postURL": null
                                    }
                                ],
                                "filterProps": {
                                    "filter1": [
                                        "厦门"
                                    ],
                                    "filter2": [
                                        "WA"
                                    ],
                                    "filter3": [
                                        "免费停车场",
                                        "亲子"
                                    ],
                                    "filter4": null
                                }
                            },
                            {
                                "ctyhocn": "BJSWAWA",
                                "name": "示例宾馆己",
                                "description": "示例宾馆甲是一座拥有传奇色彩、恒久建筑与深厚历史的奢华酒店。",
                                "isNewHotel": false,
                                "seniorRate": true,
                                "corporateCode": "企业账号",
                        
                                "promotion": "预订即享 1,000 至多 3,000 积分奖励",
                                "deeplink": "type=searchByHotelCtyhocn&keyword=XXXX&duration=xxx&leadTime=xxx&corporateCode=xxx&senior=xxx&search=true",
                                "coverImage": {
                                    "url": "https://imgp.media.example/1600.20150418185638435ioGF0eM.jpg"
                                },
                                "tagImage": {
                                    "url": "https://imgp.media.example/cp/kbxn6l27fu.png"
                                },
                                "vr": {
                                    "link": "https://www.720yun.com/vr/88bjO5wm5O6",
                                    "icon": {
                                        "url": "https://imgs.media.example/cp/lzgkh792v8.png"
                                    }
                                },
                                "open": {
                                    "time": "2018-08-08",
                                    "prefix": "开业时间"
                                },
                                "carousel": [
                                    {
                                        "url": "https://imgp.media.example/cp/ckr4cgpid000015d60a52b0kv.mp4",
                                        "type": "video",
                                        "postURL": "https://imgs.media.example/cp/o3nrq3km67.jpeg"
                                    },
                                    {
                                        "url": "https://imgs.media.example/cp/tug2590u01.jpeg",
                                        "type": "image",
                                        "postURL": null
                                    }
                                ],
                                "filterProps": {
                                    "filter1": [
                                        "温州"
                                    ],
                                    "filter2": [
                                        "HH"
                                    ],
                                    "filter3": [
                                        "矿池",
                                        "亲子"
                                    ],
                                    "filter4": null
                                }
                            }
                        ]
                    }
                ]
            }
        }
    }
}
"""
}
