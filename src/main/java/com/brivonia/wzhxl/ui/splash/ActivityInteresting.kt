package com.brivonia.wzhxl.ui.splash

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.gson.Gson
import com.brivonia.wzhxl.model.ParentItem
import com.brivonia.wzhxl.theme.AppTheme
import com.brivonia.wzhxl.ui.main.mainpager.MainResp
import com.melrenia.des.common.arouter.ARouterUtil

class ActivityInteresting : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draw behind the status and navigation bars, so the transparent bar colours set below
        // show the content underneath.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AppTheme {
                val systemUiController = rememberSystemUiController()
                val useDarkIcons = !isSystemInDarkTheme()
                // Runs after every successful composition, so the bar icons follow a later switch
                // between dark and light theme.
                SideEffect {
                    systemUiController.setSystemBarsColor(color = Color.Transparent, darkIcons = useDarkIcons)
                    systemUiController.setNavigationBarColor(color = Color.Transparent, darkIcons = useDarkIcons)
                }
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    val p = intent.getStringExtra("parent")
                    // Parse the parent items passed as JSON; fall back to an empty list on failure
                    val parentList = remember {
                        var parentLis:List<ParentItem>? = null
                        try {
                            val gson = Gson()
                            val type = object : com.google.gson.reflect.TypeToken<List<ParentItem?>?>() {}.type
                            // A missing extra makes Gson return null and malformed JSON throws;
                            // either way the list starts empty.
                            parentLis = gson.fromJson(p, type)
                        } catch (e:Exception) {
                            e.printStackTrace()
                        }
                        // Copying into a new list inside remember means parsing happens once for
                        // this composition, not on every recomposition.
                        mutableStateOf<List<ParentItem>>(ArrayList<ParentItem>().also {
                            if (parentLis != null) {
                                it.addAll(parentLis)
                            }
                        })
                    }
                    interesting(true, 0f, parentItems = parentList, onclick = { selected, _ ,url->
                        if (selected) {
                            val mp = MainResp()
                            // Navigation and finish wait for the post callback, so the screen
                            // stays open until it is invoked.
                            mp.postInterestedTags(parentList.value.toMutableList()) {
                                ARouterUtil.navigate(40)
                                finish()
                            }

                        } else {
                            // Skipping goes straight on without posting any tags.
                            ARouterUtil.navigate(40)
                            finish()
                        }
                    })

                }
            }
        }
    }
}
