/*
 * Passes an account id, identity pool id and region to the Cognito developer identity provider
 * base class, and reports null as its provider name.
 */
package com.obmemex.ralvevik.services;

import com.amazonaws.auth.AWSAbstractCognitoDeveloperIdentityProvider;
import com.amazonaws.regions.Regions;

public class DeveloperAuthenticationProvider extends AWSAbstractCognitoDeveloperIdentityProvider
{
    public DeveloperAuthenticationProvider(String accountId, String identityPoolId, Regions region)
    {
        super(accountId, identityPoolId, region);
    }

    @Override
    public String getProviderName()
    {
        return null;
    }
}
