package com.xy.xsy.activity

import com.xy.xsy.Bean.QuestionDTO

internal val dataset =
    HashMap<String, List<QuestionDTO.DataListBean.MyAgentListBean>>()
