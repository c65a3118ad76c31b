/*
 * Shows the app's home screen, picking one of two layouts from the protection flag in the view
 * model's state. While protection is off, the setup layout shows a status card and a checklist row
 * that starts setup when tapped. While it is on, the active layout shows only the logo and a
 * status card whose tap asks the view model to trigger a demo alert. Both layouts use the same
 * ProtectionHeader card, which takes its colour, icon and text from a single boolean.
 */
package com.alneren.app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.alneren.app.R

@Composable
fun HomeScreen(
    onStartSetup: () -> Unit,
    viewModel: HomeViewModel = hiltViewModel()
) {
    // The state is collected only while the lifecycle is at least STARTED, and each new value
    // recomposes the screen, so it can switch between the two layouts at any time.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The Scaffold's padding is passed into both layouts so their lists sit inside the area the
    // Scaffold reserves.
    Scaffold { paddingValues ->
        if (state.protectionEnabled) ActiveHomeContent(
            paddingValues,
            onDemoAlert = viewModel::triggerDemoAlert
        ) else SetupHomeContent(state, paddingValues, onStartSetup)
    }
}

@Composable
private fun SetupHomeContent(
    state: HomeUiState,
    paddingValues: PaddingValues,
    onStartSetup: () -> Unit
) {
    // Background comes before the paddings so the colour fills the whole screen. The Scaffold
    // insets and the 20dp side margin then shrink only the list content.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(paddingValues)
            .padding(horizontal = 20.dp),
        contentPadding = PaddingValues(vertical = 28.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        item { HeroLogo() }
        item { ProtectionHeader(state.protectionEnabled) }
        item {
            Text(
                stringResource(R.string.home_setup_progress_label),
                style = MaterialTheme.typography.titleMedium
            )
        }
        item {
            // The Box makes the whole row one tap target, and this row is the only place in this
            // layout that calls onStartSetup.
            Box(Modifier.clickable(onClick = onStartSetup)) {
                // This layout is shown only when protectionEnabled is false, so granted is false
                // here and the row always draws the unchecked outline icon.
                SetupChecklistRow(stringResource(R.string.main_contacts_section), state.protectionEnabled)
            }
        }
        item {
            // For the same reason this always resolves to the inactive subtitle string.
            Text(
                stringResource(
                    if (state.protectionEnabled) R.string.home_status_active_subtitle
                    else R.string.home_status_inactive_subtitle
                ),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
internal fun SetupChecklistRow(label: String, granted: Boolean) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description, so the granted and not-granted difference is visual
        // only; the label text is what gets announced.
        Icon(if (granted) Icons.Filled.CheckCircle else Icons.Filled.RadioButtonUnchecked, null,
            Modifier.size(28.dp),
            tint = if (granted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
        )
        Text(label, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurface)
    }
}

@Composable
private fun ActiveHomeContent(paddingValues: PaddingValues, onDemoAlert: () -> Unit) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(paddingValues)
            .padding(horizontal = 20.dp),
        contentPadding = PaddingValues(vertical = 28.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        item { HeroLogo() }
        item {
            // Tapping the status card is the only way this layout calls triggerDemoAlert.
            Box(Modifier.clickable(onClick = onDemoAlert)) {
                // This is hard-coded to true because this layout is reached only when protection
                // is enabled.
                ProtectionHeader(enabled = true)
            }
        }
    }
}

@Composable
internal fun ProtectionHeader(enabled: Boolean) {
    // One flag drives three choices. Enabled gives the primary colour, a Shield icon and the
    // active strings; disabled gives the error colour, a Warning icon and the inactive strings.
    val bg = if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error
    val titleRes = if (enabled) R.string.home_status_active else R.string.home_status_inactive
    val subtitleRes = if (enabled) R.string.home_status_active_subtitle else R.string.home_status_inactive_subtitle
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = bg,
            contentColor = Color.White
        )
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = if (enabled) Icons.Filled.Shield else Icons.Filled.Warning,
                    contentDescription = null,
                    modifier = Modifier.size(40.dp)
                )
                // A fixed 12dp gap keeps the 40dp icon apart from the headline, since the Row uses
                // Start arrangement with no spacing.
                Spacer(Modifier.size(12.dp))
                Text(
                    text = stringResource(titleRes),
                    style = MaterialTheme.typography.headlineLarge
                )
            }
            Text(stringResource(subtitleRes), style = MaterialTheme.typography.bodyLarge)
        }
    }
}
