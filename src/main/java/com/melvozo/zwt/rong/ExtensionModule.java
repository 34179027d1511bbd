package com.melvozo.zwt.rong;

import com.melvozo.zwt.rong.plugin.EvaluatePlugin;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the place of the SDK's default module: the input bar's plugin panel shows the app's own
 * entries.
 */
public class ExtensionModule implements IExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = new ArrayList<>();
        pluginModules.add(new EvaluatePlugin());
        return pluginModules;
    }
}
