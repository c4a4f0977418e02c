// Stand-in for AgentWeb (com.github.Justson:AgentWeb, served only from JitPack): the step between
// building the web view and loading the first page.
package com.just.agentweb;

public class PreAgentWeb {
    final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        if (url != null) {
            agentWeb.webView.loadUrl(url);
        }
        return agentWeb;
    }
}
