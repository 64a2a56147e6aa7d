package unnamed;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/** Makes Glide's annotation processor generate GlideApp and GlideRequests in this package. */
@GlideModule
public final class AppGlideModuleImpl extends AppGlideModule {
}
