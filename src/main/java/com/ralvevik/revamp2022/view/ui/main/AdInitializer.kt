package com.ralvevik.revamp2022.view.ui.main
