package obrivia.announcements;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;

@Mod(DreamcraftNetworksAnnouncementsAPI.MODID)
public class DreamcraftNetworksAnnouncementsAPI {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "dreamcraftnetworksannouncementsapi";

    // The constructor for the mod class is the first code that is run when your mod is loaded.
    // FML will recognize some parameter types like IEventBus or ModContainer and pass them in automatically.
    public DreamcraftNetworksAnnouncementsAPI(IEventBus modEventBus, ModContainer modContainer) {
        // Empty branch: all client behaviour comes from the client-only event subscriber, so the
        // constructor does no setup on either side.
        if (FMLEnvironment.dist == Dist.CLIENT) { /* No-op client stub in main */ }
    }
}
