package com.alneren.app.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alneren.app.R

@Composable
internal fun HeroLogo() {
    Image(
        painter = painterResource(R.drawable.gmina_logo),
        contentDescription = stringResource(R.string.alert_gmina_logo_desc),
        modifier = Modifier.fillMaxWidth().height(96.dp),
    )
}
