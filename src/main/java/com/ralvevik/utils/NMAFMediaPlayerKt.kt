package com.ralvevik.utils
